package com.dralenia.herd
