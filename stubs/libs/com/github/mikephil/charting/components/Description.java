// A small stand-in of MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry) for this
// project, written from the calls the app makes; not the library's code. The chart's description label (not drawn by the stand-in).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
