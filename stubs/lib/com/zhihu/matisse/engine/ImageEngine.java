/* Stand-in for Matisse (not served): the thumbnail loader handed to the picker; the system picker draws its own. */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
