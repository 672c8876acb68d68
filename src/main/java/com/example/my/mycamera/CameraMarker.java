/*
 * Empty final class with no fields or methods, hence no state or behaviour.
 */
package com.example.my.mycamera;

public final class CameraMarker {

}
