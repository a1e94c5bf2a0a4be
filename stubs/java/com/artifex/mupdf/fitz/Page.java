/*
 * Stand-in for MuPDF's Page (com.artifex.mupdf.fitz): a page of the stand-in Document, known only
 * by its size and its link annotations.
 */
package com.artifex.mupdf.fitz;

public final class Page {

    private final Rect bounds;
    private final Link[] links;

    Page(Rect bounds, Link[] links) {
        this.bounds = bounds;
        this.links = links;
    }

    /**
     * The page's box in points.
     */
    public Rect getBounds() {
        // Only the /MediaBox, where MuPDF also applies /CropBox and /Rotate.
        return new Rect(bounds.x0, bounds.y0, bounds.x1, bounds.y1);
    }

    public Link[] getLinks() {
        return links;
    }
}
