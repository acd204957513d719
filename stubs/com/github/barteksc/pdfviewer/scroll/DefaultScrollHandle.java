// Part of the PDF viewer stand-in (see PDFView): the handle only draws, which is not rebuilt.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {

    public DefaultScrollHandle(Context context) {
    }
}
