/*
 * Holds the settings that shape a light's CCT page: the INT, CCT and GM counts, the dimming unit,
 * the page layout type, the dimming curve, the fan mode, the emitter type and the CTO/CTB gel
 * positions. Each constructor fills a different subset of these. Any field a constructor leaves
 * out keeps its declared default: counts of 50/55/50, normal layout, fan not supported, WRITE_DAY,
 * CTB, and gel positions 0. The layout type is never passed in directly. Constructors map a
 * boolean to it, and some also use the dimming curve type. haveGM and setHaveGM work on that same
 * layout field, alongside getCctViewType and setCctViewType.
 */
package soldafen.nginx.annularlight.entity;

/**
 * 不同灯设备支持的参数不同，统一在此类用不同的构造方法进行区分
 */
@Deprecated
public class CctDataBean {

    //CTB类型的值为0，CTO类型的值为1
    public static final int CTB_TYPE = 0, CTO_TYPE = 1;
    //CCT页面一般类型
    public static final int CCT_VIEW_TYPE_NORMAL = 0;
    //CCT页面拥有icon view的类型
    public static final int CCT_VIEW_TYPE_RING = 1;
    // CCT页面带了gm参数编辑功能类型
    public static final int CCT_VIEW_TYPE_GM = 2;
    /**
     * CCT页面拥有curve view的类型
     * 此类型也即没有GM功能
     */
    public static final int CCTViewTypeCurveNoGm = 4;
    /**
     * CCT页面有56KBar的Mic信号功能支持的类型
     */
    public static final int CCT_VIEW_TYPE_SIGNAL_56K = 3;

    //5600 镝灯
    private static final String DYSPROSIUM_LAMP_5600 = "5600_DYSPROSIUM_LAMP";
    //日光镝灯
    private static final String DYSPROSIUM_DAYLIGHT_LAMP = "DYSPROSIUM_DAYLIGHT_LAMP";
    //日光灯
    private static final String SUNLIGHT_LAMP = "SUNLIGHT_LAMP";
    //白卤素灯
    private static final String WHITE_HALOGEN_LAMP = "WHITE_HALOGEN_LAMP";
    //钨灯
    private static final String TUNGSTEN_LAMP = "TUNGSTEN_LAMP";
    /**
     * 造型灯
     */
    private static final String MODELLING_LAMP = "MODELLING_LAMP";
    /**
     * 短氙灯设备
     */
    private static final String XENON_SHORT_LAMP = "XENON_SHORT_LAMP";
    //HORIZON 灯
    private static final String HORIZON_LAMP = "HORIZON_LAMP";
    private static final String STUDIO_LIGHT_LAMP = "STUDIO_LIGHT_LAMP";
    /**
     * Default value of libType. Only the constructor that takes a String, or setLibType, replaces
     * it.
     */
    private static final String WRITE_DAY = "WRITE_DAY";
    /**
     * 风扇模式 ：不支持
     */
    public static final int FAN_MODE_NOT_SUPPORT = 0;
    /**
     * 风扇模式：自动
     */
    public static final int FAN_MODE_AUTO = 1;
    /**
     * 风扇模式：高速
     */
    public static final int FAN_MODE_HIGH_SPEED = 2;
    /**
     * 风扇模式：低速
     */
    public static final int FAN_MODE_LOW_SPEED = 3;
    /**
     * 风扇模式：关闭
     */
    public static final int FAN_MODE_CLOSE = 4;
    //Int数量
    public int INT_NUM = 50;
    //Cct数量
    public int CCT_NUM = 55;
    //Gm数量
    public int GM_NUM = 50;
    //调光单位
    public int INT_UNIT_NUM = 0;
    //cct页面的风格类型
    private int cctViewType = CCT_VIEW_TYPE_NORMAL;
    //调光曲线模式
    private int dimmingCurveType = 0;

    /**
     * 风扇模式，默认不支持
     */
    private int fanMode = FAN_MODE_NOT_SUPPORT;

    /**
     * 发光体类型
     */
    private String libType = WRITE_DAY;
    /**
     * 灯设备当前CTO与CTB模式的类型，如果不支持，则默认为CTB模式。
     */
    private int ctoOrctbType = CTB_TYPE;
    /**
     * 凝胶的CTO类型选项
     */
    private int gelCtoTypePosition = 0;
    /**
     * 凝胶的CTB类型选项
     */
    private int gelCtbTypePosition = 0;

    /**
     * 含有INT、CCT、GM变量
     *
     * @param INT_NUM
     * @param CCT_NUM
     * @param GM_NUM
     */
    public CctDataBean(int INT_NUM, int CCT_NUM, int GM_NUM) {
        // Leaves cctViewType at normal, so haveGM returns false even though a GM count is given.
        this.INT_NUM = INT_NUM;
        this.CCT_NUM = CCT_NUM;
        this.GM_NUM = GM_NUM;
    }

    /**
     * @param INT_NUM
     * @param CCT_NUM
     * @param GM_NUM
     * @param cctViewType true 代表带GM调节
     */
    public CctDataBean(int INT_NUM, int CCT_NUM, int GM_NUM, boolean cctViewType) {
        // true selects the GM layout (2) and false selects normal (0). The curve, ring and 56K
        // layouts cannot be reached through this constructor.
        this.INT_NUM = INT_NUM;
        this.CCT_NUM = CCT_NUM;
        this.GM_NUM = GM_NUM;
        this.cctViewType = cctViewType ? CCT_VIEW_TYPE_GM : CCT_VIEW_TYPE_NORMAL;
    }

    /**
     * 只有INT与CCT变量
     *
     * @param INT_NUM
     * @param CCT_NUM
     */
    public CctDataBean(int INT_NUM, int CCT_NUM) {
        // GM_NUM keeps its default of 50 and the layout stays normal.
        this.INT_NUM = INT_NUM;
        this.CCT_NUM = CCT_NUM;
    }

    /**
     * 含有INT、CCT、GM、GM是否加的参数
     *
     * @param INT_NUM
     * @param CCT_NUM
     * @param GM_NUM
     * @param cctViewType
     * @param dimmingCurveType 非0且不带GM时为曲线类型页面
     */
    public CctDataBean(int INT_NUM, int CCT_NUM, int GM_NUM, boolean cctViewType, int dimmingCurveType, int INT_UNIT_NUM) {
        // The boolean wins over the curve type. Example: (true, 3) gives layout 2. (false, 0)
        // gives layout 0. (false, 3) gives the curve layout 4. dimmingCurveType is stored
        // unchanged in every case.
        this.INT_NUM = INT_NUM;
        this.CCT_NUM = CCT_NUM;
        this.GM_NUM = GM_NUM;
        this.cctViewType = cctViewType ? CCT_VIEW_TYPE_GM : (dimmingCurveType == 0 ? CCT_VIEW_TYPE_NORMAL : CCTViewTypeCurveNoGm);
        this.dimmingCurveType = dimmingCurveType;
        this.INT_UNIT_NUM = INT_UNIT_NUM;
    }

    /**
     * 用于支持默认GM参数加带风扇式样的灯设备
     *
     * @param INT_NUM
     * @param CCT_NUM
     * @param GM_NUM
     * @param cctViewType
     * @param dimmingCurveType
     * @param fanMode
     * @param INT_UNIT_NUM
     */
    public CctDataBean(int INT_NUM, int CCT_NUM, int GM_NUM, boolean cctViewType, int dimmingCurveType, int fanMode, int INT_UNIT_NUM) {
        // Same layout rule as the six-argument constructor, plus fanMode. Note that fanMode comes
        // before INT_UNIT_NUM here, which is the reverse of the libType and CTB/CTO constructors.
        this.INT_NUM = INT_NUM;
        this.CCT_NUM = CCT_NUM;
        this.GM_NUM = GM_NUM;
        this.cctViewType = cctViewType ? CCT_VIEW_TYPE_GM : (dimmingCurveType == 0 ? CCT_VIEW_TYPE_NORMAL : CCTViewTypeCurveNoGm);
        this.dimmingCurveType = dimmingCurveType;
        this.fanMode = fanMode;
        this.INT_UNIT_NUM = INT_UNIT_NUM;
    }

    /**
     * @param INT_NUM     int 值
     * @param CCT_NUM     cct 值
     * @param cctViewType 是否含有GM调节，默认含有GM值
     */
    public CctDataBean(int INT_NUM, int CCT_NUM, boolean cctViewType) {
        // The layout can become GM, but GM_NUM is not a parameter, so it stays at its default of
        // 50.
        this.INT_NUM = INT_NUM;
        this.CCT_NUM = CCT_NUM;
        this.cctViewType = cctViewType ? CCT_VIEW_TYPE_GM : CCT_VIEW_TYPE_NORMAL;
    }

    /**
     * @param INT_NUM     int 值
     * @param CCT_NUM     cct 值
     * @param cctViewType 是否含有GM调节
     */
    public CctDataBean(int INT_NUM, int CCT_NUM, int GM_NUM, boolean cctViewType, String libType, int INT_UNIT_NUM, int fanMode) {
        // The layout is derived from the boolean only, so this constructor never produces the
        // curve layout.
        this.INT_NUM = INT_NUM;
        this.CCT_NUM = CCT_NUM;
        this.GM_NUM = GM_NUM;
        this.cctViewType = cctViewType ? CCT_VIEW_TYPE_GM : CCT_VIEW_TYPE_NORMAL;
        this.libType = libType;
        this.INT_UNIT_NUM = INT_UNIT_NUM;
        this.fanMode = fanMode;
    }

    /**
     * 适用于CTB与CTO
     *
     * @param INT_NUM
     * @param CCT_NUM
     * @param ctoOrctbType
     * @param gelCtoTypePosition
     * @param gelCtbTypePosition
     * @param INT_UNIT_NUM
     * @param fanMode
     */
    public CctDataBean(int INT_NUM, int CCT_NUM, int ctoOrctbType, int gelCtoTypePosition, int gelCtbTypePosition, int INT_UNIT_NUM, int fanMode) {
        // All seven parameters are int, so a call resolves here only when the fourth argument is
        // an int rather than a boolean. GM_NUM stays 50 and the layout stays normal.
        this.INT_NUM = INT_NUM;
        this.CCT_NUM = CCT_NUM;
        this.ctoOrctbType = ctoOrctbType;
        this.gelCtoTypePosition = gelCtoTypePosition;
        this.gelCtbTypePosition = gelCtbTypePosition;
        this.INT_UNIT_NUM = INT_UNIT_NUM;
        this.fanMode = fanMode;
    }

    /**
     * Every field keeps its declared default.
     */
    public CctDataBean() {
    }

    public int getCCT_NUM() {
        return CCT_NUM;
    }

    public int getCctViewType() {
        return cctViewType;
    }

    public int getCtoOrctbType() {
        return ctoOrctbType;
    }

    public int getDimmingCurveType() {
        return dimmingCurveType;
    }

    public int getFanMode() {
        return fanMode;
    }

    public int getGM_NUM() {
        return GM_NUM;
    }

    public int getGelCtbTypePosition() {
        return gelCtbTypePosition;
    }

    public int getGelCtoTypePosition() {
        return gelCtoTypePosition;
    }

    public int getINT_NUM() {
        return INT_NUM;
    }

    public int getINT_UNIT_NUM() {
        return INT_UNIT_NUM;
    }

    public String getLibType() {
        return libType;
    }

    /**
     * True only for layout 2. The ring, curve and 56K layouts all return false.
     */
    public boolean haveGM() {
        return cctViewType == CCT_VIEW_TYPE_GM;
    }

    public void setCCT_NUM(int CCT_NUM) {
        this.CCT_NUM = CCT_NUM;
    }

    /**
     * Stores any int without checking it against the CCT_VIEW_TYPE constants. This is the only
     * setter that can select the curve or ring layout.
     */
    public void setCctViewType(int cctViewType) {
        this.cctViewType = cctViewType;
    }

    public void setCtoOrctbType(int ctoOrctbType) {
        this.ctoOrctbType = ctoOrctbType;
    }

    public void setDimmingCurveType(int dimmingCurveType) {
        this.dimmingCurveType = dimmingCurveType;
    }

    public void setFanMode(int fanMode) {
        this.fanMode = fanMode;
    }

    public void setGM_NUM(int GM_NUM) {
        this.GM_NUM = GM_NUM;
    }

    public void setGelCtbTypePosition(int gelCtbTypePosition) {
        this.gelCtbTypePosition = gelCtbTypePosition;
    }

    public void setGelCtoTypePosition(int gelCtoTypePosition) {
        this.gelCtoTypePosition = gelCtoTypePosition;
    }

    /**
     * Passing false resets any layout, not just GM, to normal. Example: after building with
     * (false, 2) the layout is 4; setHaveGM(false) makes it 0 while dimmingCurveType stays 2.
     */
    public void setHaveGM(boolean haveGM) {
        this.cctViewType = haveGM ? CCT_VIEW_TYPE_GM : CCT_VIEW_TYPE_NORMAL;
    }

    public void setINT_NUM(int INT_NUM) {
        this.INT_NUM = INT_NUM;
    }

    public void setINT_UNIT_NUM(int INT_UNIT_NUM) {
        this.INT_UNIT_NUM = INT_UNIT_NUM;
    }

    public void setLibType(String libType) {
        this.libType = libType;
    }

    @Override
    public String toString() {
        // Prints every instance field, with libType in single quotes. The static constants are not
        // included.
        return "CctDataBean{" +
                "INT_NUM=" + INT_NUM +
                ", CCT_NUM=" + CCT_NUM +
                ", GM_NUM=" + GM_NUM +
                ", INT_UNIT_NUM=" + INT_UNIT_NUM +
                ", cctViewType=" + cctViewType +
                ", dimmingCurveType=" + dimmingCurveType +
                ", fanMode=" + fanMode +
                ", libType='" + libType + '\'' +
                ", ctoOrctbType=" + ctoOrctbType +
                ", gelCtoTypePosition=" + gelCtoTypePosition +
                ", gelCtbTypePosition=" + gelCtbTypePosition +
                '}';
    }
}
