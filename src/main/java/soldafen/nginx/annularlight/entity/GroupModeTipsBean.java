/*
 * Holds the display values for one group mode tip: a group type, five more integers named for
 * icons, mode names and tips, and a flag for whether this is the current mode. All seven values
 * come in through one constructor, and each has a setter.
 */
package soldafen.nginx.annularlight.entity;

public class GroupModeTipsBean {
	private int graoupType;
	private int topIcon;
	private int modeName;
	private int modelName_1;
	private int modeTipsIcon;
	private int tips;
	private boolean currentMode;

	/**
	 * The arguments are positional and all but the last are ints, so swapping two of them still
	 * compiles and stores the wrong values.
	 */
	public GroupModeTipsBean(int graoupType, int topIcon, int modeName, int modelName_1, int modeTipsIcon, int tips,
							 boolean currentMode) {
		this.graoupType = graoupType;
		this.topIcon = topIcon;
		this.modeName = modeName;
		this.modelName_1 = modelName_1;
		this.modeTipsIcon = modeTipsIcon;
		this.tips = tips;
		this.currentMode = currentMode;
	}

	public int getGraoupType() {
		return graoupType;
	}

	public int getModeName() {
		return modeName;
	}

	public int getModeTipsIcon() {
		return modeTipsIcon;
	}

	public int getModelName_1() {
		return modelName_1;
	}

	public int getTips() {
		return tips;
	}

	public int getTopIcon() {
		return topIcon;
	}

	public boolean isCurrentMode() {
		return currentMode;
	}

	/**
	 * Lets the current-mode marker change after construction without rebuilding the bean.
	 */
	public void setCurrentMode(boolean currentMode) {
		this.currentMode = currentMode;
	}

	public void setGraoupType(int graoupType) {
		this.graoupType = graoupType;
	}

	public void setModeName(int modeName) {
		this.modeName = modeName;
	}

	public void setModeTipsIcon(int modeTipsIcon) {
		this.modeTipsIcon = modeTipsIcon;
	}

	public void setModelName_1(int modelName_1) {
		this.modelName_1 = modelName_1;
	}

	public void setTips(int tips) {
		this.tips = tips;
	}

	public void setTopIcon(int topIcon) {
		this.topIcon = topIcon;
	}
}
