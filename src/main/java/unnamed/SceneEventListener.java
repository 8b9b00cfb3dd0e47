package unnamed;

/**
 * A control tab of the hub (RgbMainContrlFragment): the hub passes it the power switch, its two
 * effect buttons and the favourite button with the name entered.
 */
public interface SceneEventListener {
    void onSwitchClick(boolean isOn);

    void onEffectBtnOne();

    void onEffectBtnTwo();

    void onFavoriteBtnClick(String name);
}
