// A small stand-in of MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry) for this
// project, written from the calls the app makes; not the library's code. The horizontal axis (not drawn by the stand-in).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
