package zhi.nan.zhenh.minimalism;

import android.content.Context;

import zhi.nan.zhenh.R;

// Formats a heading as whole degrees and its side of the world, e.g. "90° 东". Each of the eight
// sides is a 45° sector centred on its direction.
public class SOTWFormatter {
    private final String[] names;

    public SOTWFormatter(Context context) {
        names = context.getResources().getStringArray(R.array.sotw);
    }

    public String format(float azimuth) {
        int index = Math.round(azimuth / 45f) % names.length;
        return (int) azimuth + "° " + names[index];
    }
}
