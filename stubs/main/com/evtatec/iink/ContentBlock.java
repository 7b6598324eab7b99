// Stand-in for the handwriting engine SDK's content block (a part's root block).
package com.evtatec.iink;

public class ContentBlock {
    final ContentPart part;

    ContentBlock(ContentPart part) {
        this.part = part;
    }
}
