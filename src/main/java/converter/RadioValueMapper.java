package converter;

import com.alvetro.library.coremodel.R;

/**
 * The baby's gender ("male"/"female") and the radio button that shows it, both ways.
 */
public final class RadioValueMapper {
    private RadioValueMapper() {
    }

    public static String idToGender(int checkedId) {
        if (checkedId == R.id.male) {
            return "male";
        }
        if (checkedId == R.id.female) {
            return "female";
        }
        return "";
    }

    public static int genderToId(String gender) {
        if ("male".equals(gender)) {
            return R.id.male;
        }
        if ("female".equals(gender)) {
            return R.id.female;
        }
        return -1;
    }
}
