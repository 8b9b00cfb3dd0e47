/*
 * Static lookup tables that turn device identifiers into model display names and per-type feature
 * flags. The string overload of getProjectName is keyed by a project code, while the int overload
 * and getSubDeviceStyle are keyed by a numeric device type. getSubDeviceStyle can also read or
 * pass through a project code, and it returns suffixed names such as "RL45B-2" that the string
 * overload maps back to plain names. The feature predicates test fixed sets of type numbers, and
 * getNickName shortens known suffixed device names. No state is kept: each method works only from
 * its arguments.
 */
package unnamed;

import android.util.Log;

/**
 * Has no fields, and every member is static, so callers never need an instance.
 */
public class LightDeviceNames {

    /**
     * 设备码
     */
    public static String getProjectName(String project) {
        // A switch on a String throws NullPointerException for a null project, so callers must
        // pass a non-null code. Keys must be unique (a repeated label fails compilation), but
        // names may repeat: "20210018" and "20230021" both give "BH-30S RGB", and four codes give
        // "RGB1200".
        switch (project) {
            case "20210012":
                return "CB60 RGB";
            case "20220014":
                return "CB60B";
            case "20210018":
                return "BH-30S RGB";
            case "20200049":
                return "RGB1200";
            case "20210007":
                return "RGB C80";
            case "20230021":
                return "BH-30S RGB";
            case "20210034":
                return "MS60B";
            case "20210035":
                return "MS60C";
            case "20210036":
                return "TL60 RGB";
            case "20230025":
                return "RGB1200";
            case "20220055":
                return "CB300B";
            case "20220057":
                return "SL90 Pro";
            case "20230022":
                return "HS60B";
            case "20230031":
                return "TL120C";
            case "20230041":
                return "FS230C";
            case "20230042":
                return "HS60C";
            case "20230043":
                return "CB300C";
            case "20230044":
                return "CB200C";
            case "20230051":
                return "FS230B";
            case "20230052":
                return "FS150 5600K";
            case "20230050":
                return "FS230 5600K";
            case "20230070":
                return "AS1200B";
            case "20230064":
                return "TL60 RGB";
            case "20230059":
                return "HS200C";
            case "20230029":
                return "FS150C";
            case "20230093":
                return "BH20C";
            case "20230080":
                return "MS60C";
            case "20230054":
                return "MS150C";
            case "20230036":
                return "AP300C";
            case "20230091":
                return "RGB2";
            case "20230103":
                return "MS60";
            case "20230104":
                return "MS150";
            case "20230110":
                return "CB200";
            case "20230111":
                return "CB300";
            case "20230112":
                return "CB120B";
            case "20230108":
                return "HB80C";
            case "20230092":
                return "RGB1200";
            case "20240061":
                return "TL60 RGB";
            // Fall-through: both "20240076" and "20240079" reach this return, and "20240053" below
            // gives the same "CB200B PRO".
            case "20240076":
            case "20240079":
                return "CB200B PRO";
            case "20240012":
                return "TL90C";
            case "20240014":
                return "RGB1200";
            case "20240053":
                return "CB200B PRO";
            case "20240072":
                return "PL60C";
            case "20240049":
                return "HB80B";
            case "20240009":
                return "FS300C";
            case "20240003":
                return "FS600C";
            case "20240002":
                return "AS600C";
            case "20240007":
                return "AP150C";
            case "20240045":
                return "AP150B";
            case "20240044":
                return "AP100B";
            case "20240064":
                return "AS600B";
            case "20240015":
                return "AP100C";
            case "20240042":
                return "AP600C";
            case "20240080":
                return "CT90C";
            case "20240075":
                return "AP150C";
            case "20240033":
                return "MS150C";
            case "20240047":
                return "TL120C";
            case "20240050":
                return "HS200B";
            case "20240043":
                return "PL60B";
            case "20240037":
                return "CB200";
            case "20240073":
                return "SL90 Pro";
            case "20240063":
                return "BH20C";
            case "20240074":
                return "CB120B";
            // Both codes fall through to "CB300C", which "20250048" also returns.
            case "20250104":
            case "20250086":
                return "CB300C";
            case "20250036":
                return "HS200C";
            case "20250031":
                return "MS150C";
            case "20250024":
                return "FS300C";
            case "20250049":
                return "FS600C";
            case "20250048":
                return "CB300C";
            case "20250017":
                return "CB200C";
            case "20250038":
                return "HS200B";
            case "20250053":
                return "HB80C";
            case "20250066":
                return "HB60B";
            case "20250067":
                return "FS600B";
            case "20250020":
                return "FS600B";
            case "20250144":
                return "FS300C";
            case "20250003":
                return "FS300B";
            case "20250010":
                return "FS60B";
            case "20250015":
                return "FS100B";
            case "20250135":
                return "FS60C";
            case "20250111":
                return "FS100C";
            case "20220024":
                return "FL100C";
            case "20220016":
                return "PL60C";
            // Codes with a "-2" suffix, and "SOLDAFEN-TL98C", are matched as whole strings, not by
            // prefix, and map back to the unsuffixed display name.
            case "T100C-2":
                return "T100C";
            case "RP18B PRO-2":
                return "RP18B PRO";
            case "RGB18(II)-2":
                return "RGB18(II)";
            case "RL45B-2":
                return "RL45B";
            case "TL97C-2":
                return "TL97C";
            case "SOLDAFEN-TL98C":
                return "TL98C";
            // Case order has no effect on a String switch, so these older codes can sit after the
            // string keys without changing any result.
            case "20200015":
                return "RGB1";
            case "20200040":
                return "AF200C";
            case "20200037":
                return "SL90";
            case "20210006":
                return "Apollo 150D";
            case "20210037":
                return "CB200B";
            case "20220035":
                return "MS150B";
            case "20220041":
                return "AS600B";
            case "20220043":
                return "FS150B";
            case "20220046":
                return "RP19C";
            case "20220051":
                return "CB100C";
        }
        // An unknown code, including the empty string, gives "" rather than null.
        return "";
    }

    /**
     * Looks up a numeric device type. Each call writes the type to the debug log under the tag
     * "getProjectName" before switching.
     */
    public static String getProjectName(int type) {
        Log.d("getProjectName", "type----->: " + type);
        // Several types share one name: 18, 43, 71 and 88 all give "RGB1200", and 101 gives
        // "TL120C" like 50. Types 1 to 7 and 9 to 13 have no entry and fall to "", although
        // getSubDeviceStyle names them.
        switch (type) {
            case 8:
                return "RGB1";
            case 14:
                return "SL90";
            case 18:
                return "RGB1200";
            case 21:
                return "RGB C80";
            case 22:
                return "CB60 RGB";
            case 24:
                return "Apollo 150D";
            case 25:
                return "MS60C";
            case 26:
                return "BH-30S RGB";
            case 28:
                return "CB200B";
            case 30:
                return "MS60B";
            case 31:
                return "CB60B";
            case 32:
                return "TL60 RGB";
            case 34:
                return "SL90 Pro";
            case 40:
                return "RGB62";
            case 42:
                return "BH-30S RGB";
            case 43:
                return "RGB1200";
            case 47:
                return "CB300B";
            case 49:
                return "CB100C";
            case 50:
                return "TL120C";
            case 53:
                return "FS230 5600K";
            case 54:
                return "FS150 5600K";
            case 55:
                return "FS230B";
            case 58:
                return "AS600B";
            case 59:
                return "TL60 RGB";
            case 60:
                return "PL60C";
            case 63:
                return "RP19C";
            case 64:
                return "TL97C";
            case 65:
                return "VL67C";
            case 66:
                return "HS60B";
            case 67:
            // 67 and 86 share "TL40", while getSubDeviceStyle tells them apart as "TL40" and
            // "TL40-2".
            case 86:
                return "TL40";
            case 68:
                return "Q200";
            case 69:
                return "TL21C";
            case 71:
                return "RGB1200";
            case 72:
                return "RP18B PRO";
            case 73:
                return "MS150C";
            case 74:
                return "CB200C";
            case 75:
                return "FS150C";
            case 77:
                return "RL45B";
            case 78:
                return "MS60";
            case 79:
                return "MS150";
            case 80:
                return "CB200";
            case 81:
                return "CB300";
            case 82:
                return "CB300C";
            case 83:
                // Unlike most entries here, 83 and 92 return the same suffixed strings that
                // getSubDeviceStyle gives for them ("AP150C-2", "RP19C-2").
                return "AP150C-2";
            case 84:
                return "CB120B";
            case 85:
                return "RGB2";
            case 87:
                return "T100C";
            case 88:
                return "RGB1200";
            case 89:
                return "A19C(E26)";
            case 90:
                return "BH20C";
            case 91:
                return "HS60C";
            case 92:
                return "RP19C-2";
            case 96:
                return "TL98C";
            case 100:
                return "VL67B";
            case 101:
                return "TL120C";
            case 102:
                return "AP100C";
            case 103:
                return "CB200B PRO";
            case 104:
                return "RB12B";
            case 105:
                return "HS200C";
            case 106:
                return "HB80C";
            case 107:
                return "FS300C";
            case 108:
                return "FL100C";
            case 109:
                return "RGB18(II)";
            case 110:
                return "AS600B";
            case 113:
                return "PS099S";
            case 114:
                return "Q6";
            case 208:
                return "HS60C PRO";
            case 209:
                return "FS600C";
            case 214:
                return "AS600C";
            case 215:
                return "AF200C";
            case 217:
                return "AP300C";
            case 218:
                return "TL97C";
            case 219:
                return "AP600C";
            case 220:
                return "HS200C";
            case 221:
                return "FS600B";
            case 222:
                return "HS200B";
            case 223:
                return "HB80C";
            case 224:
                return "FS300B";
            case 225:
                return "CB300C";
            case 226:
                return "FS600C";
            case 227:
                return "FS600B";
            case 228:
                return "HB60B";
            case 229:
                return "FS230C";
            case 230:
                return "FS60B";
            case 231:
                return "FS100B";
            case 232:
                return "AS1200B";
            case 233:
                return "LP40S";
            case 234:
                return "CB300C";
            case 235:
                return "Q120";
            case 236:
                return "CB300C";
            case 237:
                return "PS099U";
            case 239:
                return "CT90C";
            case 240:
                return "Q4Pro";
            case 241:
                return "FS60C";
            case 242:
                return "FS100C";
            case 243:
                return "FL12C";
            case 244:
                return "BP300S";
            case 245:
                return "NL480S";
            case 246:
                return "NL660S";
            case 247:
                return "NL192SAI";
            case 248:
                return "NL116SAI";
            case 249:
                return "BP66S";
            case 250:
                return "R06S";
            case 251:
                return "GC22B";
            case 252:
                return "GC31B";
            case 253:
                return "GC22C";
            case 254:
                return "GC31C";
        }
        // Unknown types, such as 0, 9 or 115, give "".
        return "";
    }

    /**
     * 获取子设备形态
     */
    public static String getSubDeviceStyle(int type, String projectCode) {
        // Maps a numeric type, with an optional project code, to a sub-device style name. Most
        // types ignore projectCode. Types 1, 2, 3, 6, 7 and 13 read it through contains, so any
        // code holding the pattern anywhere matches. Example: type 1 with "XX RP18-P 01" gives
        // "RP18-P".
        switch (type) {
            case 1:
                // Null or non-matching codes fall through to "SRP18C".
                if (projectCode != null && projectCode.contains("RP18-P")) {
                    return "RP18-P";
                }
                return "SRP18C";
            case 2:
                // Any non-null code is returned unchanged, even an empty one; "NL140D" is used
                // only when the code is null.
                if (projectCode != null) {
                    return projectCode;
                }
                return "NL140D";
            case 3:
                // For type 3 the project code must be non-null, since contains is called on it
                // without a check. The order of the tests matters: "RGB660 PRO" is tested before
                // "RGB660" because a code holding "RGB660 PRO" also contains "RGB660". Example:
                // "A-RGB530 PRO" gives "RGB530 PRO", but it would give "RGB530" if the two tests
                // were swapped. A code matching nothing gives "RGB480".
                if (projectCode.contains("RGB660 PRO")) {
                    return "RGB660 PRO";
                } else if (projectCode.contains("RGB660")) {
                    return "RGB660";
                } else if (projectCode.contains("RGB530 PRO")) {
                    return "RGB530 PRO";
                } else if (projectCode.contains("RGB530")) {
                    return "RGB530";
                } else if (projectCode.contains("RGB-P280")) {
                    return "RGB-P280";
                } else if (projectCode.contains("RGB-P200")) {
                    return "RGB-P200";
                } else if (projectCode.contains("RGB450")) {
                    return "RGB450";
                } else if (projectCode.contains("RGB650")) {
                    return "RGB650";
                }
                return "RGB480";
            case 4:
                return "GL1";
            case 5:
                return "RGB176";
            case 6:
                // Returns the whole code, not just "SL", when it contains "SL". Null or other
                // codes give "SL-OTHER".
                if (projectCode != null && projectCode.contains("SL")) {
                    return projectCode;
                }
                return "SL-OTHER";
            case 7:
            // Types 7 and 13 share this branch. None of the three SNL patterns contains another,
            // so their order does not change the result. A code that contains "SNL" but none of
            // them is returned whole, and null or a code without "SNL" gives "SNL-OTHER".
            case 13:
                if (projectCode != null && projectCode.contains("SNL")) {
                    if (projectCode.contains("SNL960")) {
                        return "SNL960";
                    } else if (projectCode.contains("SNL1320")) {
                        return "SNL1320";
                    } else if (projectCode.contains("SNL1920")) {
                        return "SNL1920";
                    }
                    return projectCode;
                } else {
                    return "SNL-OTHER";
                }
            // From here on, each type maps to a fixed name and projectCode is ignored. Suffixes
            // tell apart types that share a model: 18 gives "RGB1200", 43 "RGB1200-2", 71
            // "RGB1200-3" and 88 "RGB1200-4".
            case 8:
                return "RGB1";
            case 9:
                return "RGB18";
            case 10:
                return "ZRP";
            case 11:
                return "RGB190";
            case 12:
                return "RGB960";
            case 14:
                return "SL90";
            case 15:
                return "RGB140";
            case 16:
                return "RGB168";
            case 17:
                return "ZK-RY";
            case 18:
                return "RGB1200";
            case 19:
                return "CL124-RGB";
            case 20:
                return "RGB176 A1";
            case 21:
                return "RGB C80";
            case 22:
                return "CB60 RGB";
            case 23:
                return "ER1";
            case 24:
                return "Apollo 150D";
            case 25:
                return "MS60C";
            case 26:
                return "BH-30S RGB";
            case 27:
                return "X2";
            case 28:
                return "CB200B";
            case 29:
                return "RGB-P280";
            case 30:
                return "MS60B";
            case 31:
                return "CB60B";
            case 32:
                return "TL60 RGB";
            case 33:
                return "GL1 PRO";
            case 34:
                return "SL90 Pro";
            case 35:
                return "DL200";
            case 36:
                return "GM16";
            case 37:
                return "FS150B";
            case 38:
                return "MS150B";
            case 39:
                return "GL1C";
            case 40:
                return "RGB62";
            case 41:
                return "DL300";
            case 42:
                return "BH-30S RGB-2";
            case 43:
                return "RGB1200-2";
            case 44:
                return "T100C";
            case 45:
                return "A19C 220V";
            case 46:
                return "A19C(E26)";
            case 47:
                return "CB300B";
            case 48:
                return "R360";
            case 49:
                return "CB100C";
            case 50:
                return "TL120C";
            case 51:
                return "RP18B PRO";
            case 52:
                return "RL45B";
            case 53:
                return "FS230 5600K";
            case 54:
                return "FS150 5600K";
            case 55:
                return "FS230B";
            case 56:
                return "CL124 RGB(II)";
            case 57:
                return "RGB18(II)";
            case 58:
                return "AS600B";
            case 59:
                return "TL60 RGB-2";
            case 60:
                return "PL60C";
            case 61:
                return "BH40C";
            case 62:
                return "GR18C";
            case 63:
                return "RP19C";
            case 64:
                return "TL97C";
            case 65:
                return "VL67C";
            case 66:
                return "HS60B";
            case 67:
                return "TL40";
            case 68:
                return "Q200";
            case 69:
                return "TL21C";
            case 70:
                return "MS60C-2";
            case 71:
                return "RGB1200-3";
            case 72:
                // The string overload of getProjectName maps "RP18B PRO-2" back to "RP18B PRO"; it
                // does the same for the outputs of 77, 87, 109 and 218.
                return "RP18B PRO-2";
            case 73:
                return "MS150C";
            case 74:
                return "CB200C";
            case 75:
                return "FS150C";
            case 76:
                return "SRP18C";
            case 77:
                return "RL45B-2";
            case 78:
                return "MS60";
            case 79:
                return "MS150";
            case 80:
                return "CB200";
            case 81:
                return "CB300";
            case 82:
                return "CB300C";
            case 83:
                return "AP150C-2";
            case 84:
                return "CB120B";
            case 85:
                return "RGB2";
            case 86:
                return "TL40-2";
            case 87:
                return "T100C-2";
            case 88:
                return "RGB1200-4";
            case 89:
                return "A19C(E26)-2";
            case 90:
                return "BH20C";
            case 91:
                return "HS60C";
            case 92:
                return "RP19C-2";
            case 93:
                return "DL400";
            case 94:
                return "RL45C";
            case 95:
                return "TL90C";
            case 96:
                return "TL98C";
            case 97:
                return "GL25C";
            case 98:
                return "MS150C-2";
            case 99:
                return "CB200-2";
            case 100:
                return "VL67B";
            case 101:
                return "TL120C-2";
            case 102:
                return "AP100C";
            case 103:
                return "CB200B PRO";
            case 104:
                return "RB12B";
            case 105:
                return "HS200C";
            case 106:
                return "HB80C";
            case 107:
                return "FS300C";
            case 108:
                return "FL100C";
            case 109:
                return "RGB18(II)-2";
            case 110:
                return "AS600B-2";
            case 111:
                return "GL25C-2";
            case 112:
                return "BH20C-2";
            case 113:
                return "PS099S";
            case 114:
                return "Q6";
            case 115:
                return "TL60 RGB-3";
            case 116:
                return "PL60B";
            case 117:
                return "AP100B";
            case 118:
                return "AP150B";
            case 119:
                return "PL60C-2";
            // Type numbers jump from 119 to 200; no type in 120–199 has a case here.
            case 200:
                return "HS200B";
            case 201:
                return "CB120B-2";
            case 202:
                return "SL90 Pro-2";
            case 203:
                return "CB200B Pro-2";
            case 204:
                return "AP150C-3";
            case 205:
                return "RH100B";
            case 206:
                return "HB80B";
            case 207:
                return "CB200B Pro-3";
            case 208:
                return "HS60C PRO";
            case 209:
                return "FS600C";
            case 210:
                return "FS300C";
            case 211:
                return "CB200C";
            case 212:
                return "PS050S";
            case 213:
                return "PS150S";
            case 214:
                return "AS600C";
            case 215:
                return "AF200C";
            case 216:
                return "MS150C-3";
            case 217:
                return "AP300C";
            case 218:
                return "TL97C-2";
            case 219:
                return "AP600C";
            case 220:
                return "HS200C-2";
            case 221:
                return "FS600B";
            case 222:
                return "HS200B-2";
            case 223:
                return "HB80C-2";
            case 224:
                return "FS300B";
            case 225:
                return "CB300C-2";
            case 226:
                return "FS600C-2";
            case 227:
                return "FS600B-2";
            case 228:
                return "HB60B";
            case 229:
                return "FS230C";
            case 230:
                return "FS60B";
            case 231:
                return "FS100B";
            case 232:
                return "AS1200B";
            case 233:
                return "LP40S";
            case 234:
                return "CB300C-3";
            case 235:
                return "Q120";
            case 236:
                return "CB300C-4";
            case 237:
                return "PS099U";
            case 238:
                return "FS300C-3";
            case 239:
                return "CT90C";
            case 240:
                return "Q4Pro";
            case 241:
                return "FS60C";
            case 242:
                return "FS100C";
            case 243:
                return "FL12C";
            case 244:
                return "BP300S";
            case 245:
                return "NL480S";
            case 246:
                return "NL660S";
            case 247:
                return "NL192SAI";
            case 248:
                return "NL116SAI";
            case 249:
                return "BP66S";
            case 250:
                return "R06S";
            case 251:
                return "GC22B";
            case 252:
                return "GC31B";
            case 253:
                return "GC22C";
            case 254:
                return "GC31C";
        }
        // Types with no case, such as 0, 120 or anything above 254, give "".
        return "";
    }

    /**
     * True for exactly six types. getSubDeviceStyle names them RGB18(II) (57), RGB18(II)-2 (109),
     * RP19C (63), RL45C (94), RP19C-2 (92) and FL12C (243). Any other int, unknown ones included,
     * gives false.
     */
    public static boolean isNotSupportRGB(int type) {
        if (type == 57
                || type == 109
                || type == 63
                || type == 94
                || type == 92
                || type == 243
        ) {
            return true;
        }
        return false;
    }

    public static boolean isNotSupportLightSourceLib(int type) {
        // Type 243 is the only match here. The same single type is also the only one for
        // isNotSupportDIY, isNotSupportColorTemperatureFilm and isSupportRGBW, and it is in the
        // isNotSupportRGB set.
        if (type == 243) {
            return true;
        }
        return false;
    }

    /**
     * 不支持自定义滤镜颜色
     */

    public static boolean isNotSupportDIY(int type) {
        // Only type 243 returns true.
        if (
                type == 243) {
            return true;
        }
        return false;
    }

    /**
     * 不支持拟合
     */
    public static boolean isNotSupportLightSourceMatch(int type) {
        // Returns false for every type; the argument is not read.
        return false;
    }

    public static boolean isNotSupportPicker(int type) {
        // Reuses the RGB list, so editing isNotSupportRGB changes picker support for the same
        // types.
        return isNotSupportRGB(type);
    }

    public static boolean isNotSupportColorTemperatureFilm(int type) {
        // Only type 243 returns true.
        if (
                type == 243) {
            return true;
        }
        return false;
    }


    public static boolean isSupportRGBW(int type) {
        // Only type 243 returns true, even though isNotSupportRGB also returns true for 243.
        if (
                type == 243) {
            return true;
        }
        return false;
    }

    /**
     * 支持音乐效果
     */
    public static boolean isSupportMusicFx(int type) {
        // The logic is inverted compared with the helpers above: the five listed types give false,
        // and every other int, including unknown types, gives true. Example: 243 gives false, and
        // 8 gives true.
        if (
                type == 214
                        || type == 243
                        || type == 244
                        || type == 249
                        || type == 250) {
            return false;
        }
        return true;
    }

    public static boolean isRGBOther(String name) {
        // Exact, case-sensitive matches against nine names; a name with extra text, such as
        // "RGB480 X", gives false. The constant is the receiver of equals, so a null name gives
        // false instead of throwing.
        return "RGB480".equals(name)
                || "RGB530".equals(name)
                || "RGB660".equals(name)
                || "RGB530 PRO".equals(name)
                || "RGB660 PRO".equals(name)
                || "RGB-P200".equals(name)
                || "RGB450".equals(name)
                ||  "RGB650".equals(name)
                || "RGB660 PRO II".equals(name);
    }

    public static boolean isDoubleLight(int type){
        // Only type 61 gives true; getSubDeviceStyle names that type "BH40C".
        if(type == 61){
            return true;
        }
        return false;
    }

    /**
     * Tests the known suffixed names one after another, and the first match wins. A match returns
     * the short form on its own, dropping any text around it: "SOLDAFEN-TL97C-2 #1" gives
     * "SOLDAFEN-TL97C". Each test checks for null first, so a null name reaches the final return
     * and comes back as null.
     */
    public static String getNickName(String name) {
        if (name != null && name.contains("SOLDAFEN-RP18B PRO-2")) {
            return "SOLDAFEN-RP18B PRO";
        }

        if (name != null && name.contains("SOLDAFEN-RL45B-2")) {
            return "SOLDAFEN-RL45B";
        }

        if (name != null && name.contains("SOLDAFEN-T100C-2")) {
            return "SOLDAFEN-T100C";
        }

        if (name != null && name.contains("SOLDAFEN-TL97C-2")) {
            return "SOLDAFEN-TL97C";
        }

        if (name != null && name.contains("SOLDAFEN-A19C(E26)-2")) {
            return "SOLDAFEN-A19C(E26)";
        }
        if (name != null && name.contains("SOLDAFEN-TL40-2")) {
            return "SOLDAFEN-TL40";
        }

        if (name != null && name.contains("SOLDAFEN-RP19C-2")) {
            return "SOLDAFEN-RP19C";
        }

        // Any name containing "SOLDAFEN-TL98C" is collapsed to exactly that string. Unlike the other
        // checks, this one does not need a "-2" suffix.
        if (name != null && name.contains("SOLDAFEN-TL98C")) {
            return "SOLDAFEN-TL98C";
        }
        // None of these patterns contains another, so moving a test does not change which short
        // form a name gets.
        if (name != null && name.contains("SOLDAFEN-RGB18(II)-2")) {
            return "SOLDAFEN-RGB18(II)";
        }
        if (name != null && name.contains("SOLDAFEN-GL25C-2")) {
            return "SOLDAFEN-GL25C";
        }
        if (name != null && name.startsWith("NH")) {

        }

        // A name that matches no pattern, null included, is returned unchanged.
        return name;
    }


}
