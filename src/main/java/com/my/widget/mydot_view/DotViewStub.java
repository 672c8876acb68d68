/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.my.widget.mydot_view;

class DotViewStub {
}
