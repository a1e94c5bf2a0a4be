/*
 * Stand-in for MuPDF's Link (com.artifex.mupdf.fitz): a link area on a page and its target URI.
 * The stand-in Page returns none.
 */
package com.artifex.mupdf.fitz;

public final class Link {

    public Rect bounds;
    public String uri;
}
