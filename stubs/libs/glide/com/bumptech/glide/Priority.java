// Stand-in for Glide (com.bumptech.glide.Priority): a load's priority. This loader runs requests in order.
package com.bumptech.glide;

public enum Priority {
    /**
     * Only HIGH; Glide also has IMMEDIATE, NORMAL and LOW.
     */
    HIGH
}
