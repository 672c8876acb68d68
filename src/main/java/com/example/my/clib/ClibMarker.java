/*
 * Empty final class with no fields or methods, hence no state or behaviour.
 */
package com.example.my.clib;

public final class ClibMarker {

}
