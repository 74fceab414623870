package format;

import androidx.annotation.NonNull;

import com.google.android.material.slider.LabelFormatter;

public interface ValueLabelFormatter extends LabelFormatter {
    String ﻝبـق(float value);

    @NonNull
    @Override
    default String getFormattedValue(float value) {
        return ﻝبـق(value);
    }
}
