/*
 * Supplies two fixed device catalogs: a flat list of model names, and a list of factory test beans
 * that each pair a model name with the integer codes getListType assigns to it. Both lists live in
 * static fields. Each call empties and refills its field and then hands the field out directly, so
 * a result from an earlier call changes whenever the matching method runs again.
 * getAllTestDeviceList runs every name through getListType while it builds the beans. getListType
 * builds a fresh list per call, so no two beans share a code list. None of these methods is
 * synchronized.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.entity.FactoryDeviceBean;

public class DeviceUtils {

    /**
     * Shared across all callers and cleared at the start of each getAllTestDeviceList call. The list returned by
     * getAllTestDeviceList is this same object.
     */
    private static List<FactoryDeviceBean> testDevices = new ArrayList<>();

    /**
     * Shared, and cleared at the start of each getAllDeviceList call. Callers receive this list itself, not a copy, so any edit they
     * make is seen by everyone.
     */
    private static final List<String> ALL_DEVICE_NAMES = new ArrayList<>();

    /**
     * Clears the list and then appends 87 names on every call, so each call yields 87 entries.
     * "WRP18" is added twice within a single call.
     */
    public static List<String> getAllDeviceList(){
        // Without this clear the shared list would grow by 87 per call, to 174 after the second
        // call. An iterator over a list obtained earlier can throw ConcurrentModificationException
        // if this method runs while it is in use.
        ALL_DEVICE_NAMES.clear();
        // Entries keep insertion order, so index 0 is "SRP16" and index 86 is "AF200C"; a caller
        // that picks entries by position depends on this order.
        ALL_DEVICE_NAMES.add("SRP16");
        ALL_DEVICE_NAMES.add("SRP18");
        ALL_DEVICE_NAMES.add("SRP18-APP");
        ALL_DEVICE_NAMES.add("ZRP16");
        // First "WRP18", at index 4; a second copy is appended at index 41, so indexOf gives 4 and
        // lastIndexOf gives 41.
        ALL_DEVICE_NAMES.add("WRP18");
        ALL_DEVICE_NAMES.add("SNL480");
        ALL_DEVICE_NAMES.add("SNL530");
        ALL_DEVICE_NAMES.add("SNL660");
        ALL_DEVICE_NAMES.add("RGB480");
        ALL_DEVICE_NAMES.add("RGB530");
        ALL_DEVICE_NAMES.add("RGB660");
        ALL_DEVICE_NAMES.add("RGB530 PRO");
        ALL_DEVICE_NAMES.add("RGB660 PRO");
        ALL_DEVICE_NAMES.add("SNL960");
        ALL_DEVICE_NAMES.add("SNL1320");
        ALL_DEVICE_NAMES.add("SNL1920");
        ALL_DEVICE_NAMES.add("RGB960");
        ALL_DEVICE_NAMES.add("SL70-APP");
        ALL_DEVICE_NAMES.add("SL80-APP");
        ALL_DEVICE_NAMES.add("RGB190");
        ALL_DEVICE_NAMES.add("GL1");
        ALL_DEVICE_NAMES.add("RGB-P280");
        ALL_DEVICE_NAMES.add("RGB-P200");
        ALL_DEVICE_NAMES.add("RGB176");
        ALL_DEVICE_NAMES.add("NL140");
        ALL_DEVICE_NAMES.add("RGB450");
        ALL_DEVICE_NAMES.add("RGB650");
        ALL_DEVICE_NAMES.add("RGB1");
        ALL_DEVICE_NAMES.add("SL90");
        ALL_DEVICE_NAMES.add("RGB140");
        ALL_DEVICE_NAMES.add("RGB1200");
        ALL_DEVICE_NAMES.add("RGB1000");
        ALL_DEVICE_NAMES.add("RGB800");
        ALL_DEVICE_NAMES.add("Apollo 150D");
        ALL_DEVICE_NAMES.add("ER1");
        ALL_DEVICE_NAMES.add("ER2");
        ALL_DEVICE_NAMES.add("RGB176 A1");
        ALL_DEVICE_NAMES.add("RGB10-A1");
        ALL_DEVICE_NAMES.add("CL124-RGB");
        ALL_DEVICE_NAMES.add("BH-30S RGB");
        ALL_DEVICE_NAMES.add("RGB512");
        // Because this name appears twice, the list holds 87 entries but only 86 distinct names; a
        // HashSet built from it has size 86.
        ALL_DEVICE_NAMES.add("WRP18");
        ALL_DEVICE_NAMES.add("RGB168");
        ALL_DEVICE_NAMES.add("ZK-RY");
        ALL_DEVICE_NAMES.add("SRL90");
        ALL_DEVICE_NAMES.add("RGB C80");
        ALL_DEVICE_NAMES.add("CB60 RGB");
        // Only some names here also occur in the test list, such as "MS60C" and "RGB1200", and
        // none of these names is given codes. Passing one with no case, such as "AP150C-2", to
        // getListType would yield an empty list.
        ALL_DEVICE_NAMES.add("MS60C");
        ALL_DEVICE_NAMES.add("X2");
        ALL_DEVICE_NAMES.add("CB200B");
        ALL_DEVICE_NAMES.add("DL200");
        ALL_DEVICE_NAMES.add("GL1C");
        ALL_DEVICE_NAMES.add("RGB62");
        ALL_DEVICE_NAMES.add("T100C");
        ALL_DEVICE_NAMES.add("A19C 220V");
        ALL_DEVICE_NAMES.add("A19C(E26)");
        ALL_DEVICE_NAMES.add("CB300B");
        ALL_DEVICE_NAMES.add("R360");
        ALL_DEVICE_NAMES.add("CB100C");
        ALL_DEVICE_NAMES.add("TL120C");
        ALL_DEVICE_NAMES.add("RP18B PRO");
        ALL_DEVICE_NAMES.add("RL45B");
        ALL_DEVICE_NAMES.add("FS230 5600K");
        ALL_DEVICE_NAMES.add("FS150 5600K");
        ALL_DEVICE_NAMES.add("FS230B");
        ALL_DEVICE_NAMES.add("CL124 RGB(II)");
        ALL_DEVICE_NAMES.add("RGB18(II)");
        ALL_DEVICE_NAMES.add("AS600B");
        ALL_DEVICE_NAMES.add("AS600C");
        ALL_DEVICE_NAMES.add("TL60 RGB");
        ALL_DEVICE_NAMES.add("DL300");
        ALL_DEVICE_NAMES.add("GM16");
        ALL_DEVICE_NAMES.add("BH40C");
        ALL_DEVICE_NAMES.add("GR18C");
        // Names are kept as exact strings, so "RP18B PRO" and "RP18B PRO-2" are separate entries.
        ALL_DEVICE_NAMES.add("RP18B PRO-2");
        ALL_DEVICE_NAMES.add("FS150C");
        ALL_DEVICE_NAMES.add("SRP18C");
        ALL_DEVICE_NAMES.add("RL45B-2");
        ALL_DEVICE_NAMES.add("MS60B");
        ALL_DEVICE_NAMES.add("MS150B");
        ALL_DEVICE_NAMES.add("MS150C");
        ALL_DEVICE_NAMES.add("AP150C-2");
        ALL_DEVICE_NAMES.add("T100C-2");
        ALL_DEVICE_NAMES.add("TL97C-2");
        ALL_DEVICE_NAMES.add("BH20C");
        ALL_DEVICE_NAMES.add("RGB18(II)-2");
        ALL_DEVICE_NAMES.add("AF200C");
        // An edit a caller makes to this list lasts only until the next getAllDeviceList call,
        // which clears it away.
        return ALL_DEVICE_NAMES;
    }

    /**
     * Clears the list and then appends 29 beans on every call, so each call returns 29 entries.
     * Every name here has a case in getListType, so no bean gets an empty code list.
     */
    public static List<FactoryDeviceBean> getAllTestDeviceList(){
        // Without this clear the list would grow by 29 per call, to 58 after the second call; any
        // list a caller kept from a previous call is emptied here as well.
        testDevices.clear();
        // getListType runs once per bean, so each bean gets its own new code list; this first bean
        // is built with [232].
        testDevices.add(new FactoryDeviceBean("AS1200B", getListType("AS1200B")));
        testDevices.add(new FactoryDeviceBean("AS600B", getListType("AS600B")));
        testDevices.add(new FactoryDeviceBean("AS600C", getListType("AS600C")));
        testDevices.add(new FactoryDeviceBean("AP100B", getListType("AP100B")));
        testDevices.add(new FactoryDeviceBean("AP100C", getListType("AP100C")));
        testDevices.add(new FactoryDeviceBean("AP150B", getListType("AP150B")));
        testDevices.add(new FactoryDeviceBean("AP150C", getListType("AP150C")));
        testDevices.add(new FactoryDeviceBean("AP300C", getListType("AP300C")));
        testDevices.add(new FactoryDeviceBean("AP600C", getListType("AP600C")));
        testDevices.add(new FactoryDeviceBean("CB300C", getListType("CB300C")));
        testDevices.add(new FactoryDeviceBean("FS150B", getListType("FS150B")));
        testDevices.add(new FactoryDeviceBean("FS230B", getListType("FS230B")));
        testDevices.add(new FactoryDeviceBean("FS230C", getListType("FS230C")));
        testDevices.add(new FactoryDeviceBean("FS300B", getListType("FS300B")));
        testDevices.add(new FactoryDeviceBean("FS300C", getListType("FS300C")));
        testDevices.add(new FactoryDeviceBean("FS600B", getListType("FS600B")));
        testDevices.add(new FactoryDeviceBean("FS600C", getListType("FS600C")));
        testDevices.add(new FactoryDeviceBean("HS200C", getListType("HS200C")));
        testDevices.add(new FactoryDeviceBean("HS60B", getListType("HS60B")));
        testDevices.add(new FactoryDeviceBean("HS60C", getListType("HS60C")));
        // "HS60C PRO" is matched as a whole string, so it gets [208], while "HS60C" on the line
        // before gets [91]; the shared prefix plays no part.
        testDevices.add(new FactoryDeviceBean("HS60C PRO", getListType("HS60C PRO")));
        testDevices.add(new FactoryDeviceBean("MS150B", getListType("MS150B")));
        testDevices.add(new FactoryDeviceBean("MS150C", getListType("MS150C")));
        testDevices.add(new FactoryDeviceBean("MS60B", getListType("MS60B")));
        testDevices.add(new FactoryDeviceBean("MS60C", getListType("MS60C")));
        testDevices.add(new FactoryDeviceBean("PL60B", getListType("PL60B")));
        testDevices.add(new FactoryDeviceBean("PL60C", getListType("PL60C")));
        testDevices.add(new FactoryDeviceBean("RGB1200", getListType("RGB1200")));
        testDevices.add(new FactoryDeviceBean("GL25C", getListType("GL25C")));
        // Insertion order is kept, so index 0 is "AS1200B" and index 28 is "GL25C".
        return testDevices;
    }

    /**
     * Returns a new mutable list holding the codes for deviceName in the order they are added; for
     * example, "MS150C" yields [73, 98, 216]. Matching uses String.equals, so it is exact and case
     * sensitive: "ms150c", or "MS150C " with a trailing space, hits no case and yields an empty
     * list. A null deviceName throws NullPointerException at the switch.
     */
    private static List<Integer> getListType(String deviceName){
        List<Integer> list = new ArrayList<>();
        // Every case ends with break. Dropping one would let the next case's codes be appended
        // too; for example, "HS60C PRO" would become [208, 30].
        switch (deviceName){
            case "HS60C PRO":
                list.add(208);
                break;

            case "MS60B":
                list.add(30);
                break;

            case "MS150B":
                list.add(38);
                break;

            case "AP100B":
                list.add(117);
                break;

            case "FS150B":
                list.add(37);
                break;

            // Codes are appended in the order written, so for "AS600B" get(0) is 58 and get(1) is
            // 110.
            case "AS600B":
                list.add(58);
                list.add(110);
                break;

            case "HS60C":
                list.add(91);
                break;

            case "FS230B":
                list.add(55);
                break;

            case "PL60C":
                list.add(60);
                list.add(119);
                break;

            case "FS230C":
                list.add(229);
                break;

            case "AS600C":
                list.add(214);
                break;

            case "AP100C":
                list.add(102);
                break;

            case "MS150C":
                list.add(73);
                list.add(98);
                list.add(216);
                break;

            case "MS60C":
                list.add(25);
                list.add(70);
                break;

            case "FS600C":
                list.add(209);
                list.add(226);
                break;

            case "FS600B":
                list.add(221);
                list.add(227);
                break;

            case "FS300B":
                list.add(224);
                break;

            case "PL60B":
                list.add(116);
                break;

            case "FS300C":
                list.add(107);
                list.add(210);
                list.add(238);
                break;

            case "HS200C":
                list.add(105);
                list.add(220);
                break;

            case "HS60B":
                list.add(66);
                break;

            // Four codes is the largest count here, shared only with "RGB1200". Most names, 17 of
            // the 29, get a single code, and no code value appears in more than one case.
            case "CB300C":
                list.add(82);
                list.add(225);
                list.add(234);
                list.add(236);
                break;

            case "GL25C":
                list.add(97);
                list.add(111);
                break;

            case "AP300C":
                list.add(217);
                break;

            case "AP600C":
                list.add(219);
                break;

            case "AP150B":
                list.add(118);
                break;

            case "AS1200B":
                list.add(232);
                break;

            case "RGB1200":
                list.add(18);
                list.add(43);
                list.add(71);
                list.add(88);
                break;

            case "AP150C":
                list.add(83);
                list.add(204);
                break;
        }
        // There is no default branch, so a name without a case reaches this line with the list
        // still empty.
        return list;
    }
}
