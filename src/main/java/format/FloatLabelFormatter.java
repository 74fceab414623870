package format;

import androidx.annotation.NonNull;

import com.google.android.material.slider.LabelFormatter;

public interface FloatLabelFormatter extends LabelFormatter {
    String formatLabel(float value);

    @NonNull
    @Override
    default String getFormattedValue(float value) {
        return formatLabel(value);
    }
}
