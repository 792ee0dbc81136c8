/* Stand-in for bubbleview (com.cpiz.bubbleview, not served here): the arrow directions of a bubble. */
package com.cpiz.bubbleview;

public interface BubbleStyle {
    enum ArrowDirection {
        None, Auto, Left, Up, Right, Down
    }
}
