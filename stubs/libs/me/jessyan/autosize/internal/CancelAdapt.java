// A small replacement of AndroidAutoSize (me.jessyan.autosize) for this project: the marker an
// Activity implements to opt out of AutoSize's density scaling. AutoSize itself is not in this
// build, so nothing scales and the marker has no effect.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
