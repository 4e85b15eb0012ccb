package com.dalverio.android.safetypass.common.util;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * 图片选择器的图片加载器
 */
public class MatisseImageLoader implements ImageEngine {
}
