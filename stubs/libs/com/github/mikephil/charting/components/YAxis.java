// A small stand-in of MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry) for this
// project, written from the calls the app makes; not the library's code. A vertical axis (not drawn by the stand-in); its minimum is the floor of the filled area.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
