package com.dy120.module.common.widget.picker;

import java.util.List;

/**
 * Hears the files that a picker returns, as paths, or that the picking was cancelled.
 */
public interface IPickerCallback {
    void onResult(List<String> paths);

    void onCancel();
}
