/*
 * Holds one mutable settings object for each of eighteen lighting effects, all inside a single
 * TempNewSceneEntity instance. Every effect is a non-static inner class that keeps its own int or
 * int-array values, each with a fixed default. The outer object creates all eighteen through field
 * initializers and hands them out through getter and setter pairs. Callers read or change an
 * effect by getting its object and calling that object's setters. The outer object's setters swap
 * in a whole new effect object. No setter checks ranges, so any int is stored exactly as given.
 */
package soldafen.nginx.annularlight.entity;

/**
 * Every nested effect type is an inner class, not a static one, so each instance is tied to an
 * enclosing TempNewSceneEntity. Code outside this class must create replacements as outer.new
 * Lighting() and so on; a plain new only works from instance context in here, as the field
 * initializers do.
 */
public class TempNewSceneEntity {

    /**
     * Unlike the other seventeen effect fields, this one sits at the top of the class. Instance
     * initializers run in textual order, but no inner constructor reads outer fields, so moving it
     * does not change any value.
     */
    private TempNewSceneEntity.Lighting lighting = new TempNewSceneEntity.Lighting();


    /**
     * Each getter returns the live nested object, not a copy, so a setter called on the result
     * changes the state this entity holds. The fields are declared further down, which Java allows
     * for methods.
     */
    public TempNewSceneEntity.CandleLight getCandleLight() {
        return candleLight;
    }

    public TempNewSceneEntity.CCTFlash getCctFlash() {
        return cctFlash;
    }

    public TempNewSceneEntity.CCTLoop getCctLoop() {
        return cctLoop;
    }

    public TempNewSceneEntity.CCTPulse getCctPulse() {
        return cctPulse;
    }

    public TempNewSceneEntity.DefectiveBulb getDefectiveBulb() {
        return defectiveBulb;
    }

    public TempNewSceneEntity.DisplayScreen getDisplayScreen() {
        return displayScreen;
    }

    public TempNewSceneEntity.Explosion getExplosion() {
        return explosion;
    }

    public TempNewSceneEntity.Fireworks getFireworks() {
        return fireworks;
    }

    public TempNewSceneEntity.HUEFlash getHueFlash() {
        return hueFlash;
    }

    public TempNewSceneEntity.HUELoop getHueLoop() {
        return hueLoop;
    }

    public TempNewSceneEntity.HUEPulse getHuePulse() {
        return huePulse;
    }

    public TempNewSceneEntity.INTLoop getIntLoop() {
        return intLoop;
    }

    public TempNewSceneEntity.Lighting getLighting() {
        return lighting;
    }

    public TempNewSceneEntity.Music getMusic() {
        return music;
    }

    public TempNewSceneEntity.Paparazzi getPaparazzi() {
        return paparazzi;
    }

    public TempNewSceneEntity.Party getParty() {
        return party;
    }

    public TempNewSceneEntity.SquadCar getSquadCar() {
        return squadCar;
    }

    public TempNewSceneEntity.Welding getWelding() {
        return welding;
    }
    /**
     * Each outer setter replaces the whole effect object with no null check, so passing null makes
     * the matching getter return null afterwards. Any replacement must be built with an enclosing
     * instance, for example entity.new CandleLight().
     */
    public void setCandleLight(TempNewSceneEntity.CandleLight candleLight) {
        this.candleLight = candleLight;
    }

    public void setCctFlash(TempNewSceneEntity.CCTFlash cctFlash) {
        this.cctFlash = cctFlash;
    }

    public void setCctLoop(TempNewSceneEntity.CCTLoop cctLoop) {
        this.cctLoop = cctLoop;
    }

    public void setCctPulse(TempNewSceneEntity.CCTPulse cctPulse) {
        this.cctPulse = cctPulse;
    }

    public void setDefectiveBulb(TempNewSceneEntity.DefectiveBulb defectiveBulb) {
        this.defectiveBulb = defectiveBulb;
    }

    public void setDisplayScreen(TempNewSceneEntity.DisplayScreen displayScreen) {
        this.displayScreen = displayScreen;
    }

    public void setExplosion(TempNewSceneEntity.Explosion explosion) {
        this.explosion = explosion;
    }

    public void setFireworks(TempNewSceneEntity.Fireworks fireworks) {
        this.fireworks = fireworks;
    }

    public void setHueFlash(TempNewSceneEntity.HUEFlash hueFlash) {
        this.hueFlash = hueFlash;
    }

    public void setHueLoop(TempNewSceneEntity.HUELoop hueLoop) {
        this.hueLoop = hueLoop;
    }

    public void setHuePulse(TempNewSceneEntity.HUEPulse huePulse) {
        this.huePulse = huePulse;
    }

    public void setIntLoop(TempNewSceneEntity.INTLoop intLoop) {
        this.intLoop = intLoop;
    }

    /**
     * Replacing lighting drops the old object, so changes made earlier through a reference from
     * getLighting no longer reach this entity.
     */
    public void setLighting(TempNewSceneEntity.Lighting lighting) {
        this.lighting = lighting;
    }

    public void setMusic(TempNewSceneEntity.Music music) {
        this.music = music;
    }

    public void setPaparazzi(TempNewSceneEntity.Paparazzi paparazzi) {
        this.paparazzi = paparazzi;
    }

    public void setParty(TempNewSceneEntity.Party party) {
        this.party = party;
    }

    public void setSquadCar(TempNewSceneEntity.SquadCar squadCar) {
        this.squadCar = squadCar;
    }

    public void setWelding(TempNewSceneEntity.Welding welding) {
        this.welding = welding;
    }


    /**
     * A plain effect with three scalar settings: brightness, temperature_color and rate, with
     * defaults 50, 55 and 5.
     */
    public class Lighting {
        private int brightness = 50;
        private int temperature_color = 55;
        private int rate = 5;

        /**
         * Keeps the field defaults, so new Lighting() holds 50, 55 and 5.
         */
        public Lighting() {
        }

        /**
         * Overwrites all three defaults with the arguments as given; there is no clamping, so
         * values such as -1 or 1000 are stored as they are.
         */
        public Lighting(int brightness, int temperature_color, int rate) {
            this.brightness = brightness;
            this.temperature_color = temperature_color;
            this.rate = rate;
        }

        public int getBrightness() {
            return brightness;
        }

        public int getRate() {
            return rate;
        }

        public int getTemperature_color() {
            return temperature_color;
        }

        /**
         * Like every scalar setter in this class, this one assigns directly and does no bounds
         * check.
         */
        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setTemperature_color(int temperature_color) {
            this.temperature_color = temperature_color;
        }
    }

    /**
     * Adds red_green (default 50) to the Lighting settings. Its field set and defaults match
     * DefectiveBulb, CCTFlash and CCTPulse exactly.
     */
    public class Paparazzi {
        private int brightness = 50;
        private int temperature_color = 55;
        private int red_green = 50;
        private int rate = 5;

        public Paparazzi() {
        }

        /**
         * Parameter order is brightness, temperature_color, red_green, rate; swapping the two
         * middle ints compiles but stores them in the wrong fields.
         */
        public Paparazzi(int brightness, int temperature_color, int red_green, int rate) {
            this.brightness = brightness;
            this.temperature_color = temperature_color;
            this.red_green = red_green;
            this.rate = rate;
        }

        public int getBrightness() {
            return brightness;
        }

        public int getRate() {
            return rate;
        }

        public int getRed_green() {
            return red_green;
        }

        public int getTemperature_color() {
            return temperature_color;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setRed_green(int red_green) {
            this.red_green = red_green;
        }

        public void setTemperature_color(int temperature_color) {
            this.temperature_color = temperature_color;
        }
    }

    /**
     * Same four scalars and defaults as Paparazzi, kept as a separate type so each effect can be
     * set on its own.
     */
    public class DefectiveBulb {
        private int brightness = 50;
        private int temperature_color = 55;
        private int red_green = 50;
        private int rate = 5;

        public DefectiveBulb() {
        }

        public DefectiveBulb(int brightness, int temperature_color, int red_green, int rate) {
            this.brightness = brightness;
            this.temperature_color = temperature_color;
            this.red_green = red_green;
            this.rate = rate;
        }

        public int getBrightness() {
            return brightness;
        }

        public int getRate() {
            return rate;
        }

        public int getRed_green() {
            return red_green;
        }

        public int getTemperature_color() {
            return temperature_color;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setRed_green(int red_green) {
            this.red_green = red_green;
        }

        public void setTemperature_color(int temperature_color) {
            this.temperature_color = temperature_color;
        }
    }

    /**
     * Has the four Paparazzi scalars plus amber, which also defaults to 5, the same as rate.
     */
    public class Explosion {
        private int brightness = 50;
        private int temperature_color = 55;
        private int red_green = 50;
        private int rate = 5;
        private int amber = 5;

        public Explosion() {
        }

        /**
         * Five int parameters in the order brightness, temperature_color, red_green, rate, amber;
         * because both rate and amber default to 5, mixing them up is easy to miss in testing.
         */
        public Explosion(int brightness, int temperature_color, int red_green, int rate, int amber) {
            this.brightness = brightness;
            this.temperature_color = temperature_color;
            this.red_green = red_green;
            this.rate = rate;
            this.amber = amber;
        }

        public int getAmber() {
            return amber;
        }

        public int getBrightness() {
            return brightness;
        }

        public int getRate() {
            return rate;
        }

        public int getRed_green() {
            return red_green;
        }

        public int getTemperature_color() {
            return temperature_color;
        }

        public void setAmber(int amber) {
            this.amber = amber;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setRed_green(int red_green) {
            this.red_green = red_green;
        }

        public void setTemperature_color(int temperature_color) {
            this.temperature_color = temperature_color;
        }
    }

    /**
     * Brightness here is a two-element int array, not a single int, while the other settings stay
     * scalar.
     */
    public class Welding {
        /**
         * Each Welding instance gets its own new array from this initializer, so two default-built
         * objects never share brightness storage.
         */
        private int[] brightness = {0, 50};
        private int temperature_color = 55;
        private int red_green = 50;
        private int rate = 5;

        /**
         * Copies only bn[0] and bn[1] into the existing array in place, so any reference from
         * getBrightness sees the new values. A null argument or one shorter than two is silently
         * ignored, and elements past index 1 are dropped; {10, 80, 99} stores 10 and 80.
         */
        public void setBrightness(int[] bn) {
            if (bn != null && bn.length >= 2) {
                brightness[0] = bn[0];
                brightness[1] = bn[1];
            }
        }

        public Welding() {
        }

        /**
         * Stores the caller's array reference directly instead of copying it, so later writes to
         * that array by the caller change this object, and setBrightness then writes into the
         * caller's array.
         */
        public Welding(int[] brightness, int temperature_color, int red_green, int rate) {
            this.brightness = brightness;
            this.temperature_color = temperature_color;
            this.red_green = red_green;
            this.rate = rate;
        }

        /**
         * Returns the held array itself; writing getBrightness()[1] = 70 changes this object's
         * upper value without going through a setter.
         */
        public int[] getBrightness() {
            return brightness;
        }

        public int getRate() {
            return rate;
        }

        public int getRed_green() {
            return red_green;
        }

        public int getTemperature_color() {
            return temperature_color;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setRed_green(int red_green) {
            this.red_green = red_green;
        }

        public void setTemperature_color(int temperature_color) {
            this.temperature_color = temperature_color;
        }
    }

    /**
     * Same scalar fields and defaults as Paparazzi: brightness 50, temperature_color 55, red_green
     * 50, rate 5.
     */
    public class CCTFlash {
        private int brightness = 50;
        private int temperature_color = 55;
        private int red_green = 50;
        private int rate = 5;

        public CCTFlash() {
        }

        public CCTFlash(int brightness, int temperature_color, int red_green, int rate) {
            this.brightness = brightness;
            this.temperature_color = temperature_color;
            this.red_green = red_green;
            this.rate = rate;
        }

        public int getBrightness() {
            return brightness;
        }

        public int getRate() {
            return rate;
        }

        public int getRed_green() {
            return red_green;
        }

        public int getTemperature_color() {
            return temperature_color;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setRed_green(int red_green) {
            this.red_green = red_green;
        }

        public void setTemperature_color(int temperature_color) {
            this.temperature_color = temperature_color;
        }
    }

    /**
     * Swaps the temperature and red_green settings for hues (default 210) and saturation (default
     * 100), next to brightness and rate.
     */
    public class HUEFlash {
        private int brightness = 50;
        private int hues = 210;
        private int saturation = 100;
        private int rate = 5;

        public HUEFlash() {
        }

        /**
         * Order is brightness, hues, saturation, rate; values are stored unchecked, so a hue
         * outside whatever range the consumer expects is kept as given.
         */
        public HUEFlash(int brightness, int hues, int saturation, int rate) {
            this.brightness = brightness;
            this.hues = hues;
            this.saturation = saturation;
            this.rate = rate;
        }

        public int getBrightness() {
            return brightness;
        }

        public int getHues() {
            return hues;
        }

        public int getRate() {
            return rate;
        }

        public int getSaturation() {
            return saturation;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setHues(int hues) {
            this.hues = hues;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setSaturation(int saturation) {
            this.saturation = saturation;
        }
    }

    /**
     * Same four scalars and defaults as CCTFlash.
     */
    public class CCTPulse {
        private int brightness = 50;
        private int temperature_color = 55;
        private int red_green = 50;
        private int rate = 5;

        public CCTPulse() {
        }

        public CCTPulse(int brightness, int temperature_color, int red_green, int rate) {
            this.brightness = brightness;
            this.temperature_color = temperature_color;
            this.red_green = red_green;
            this.rate = rate;
        }

        public int getBrightness() {
            return brightness;
        }

        public int getRate() {
            return rate;
        }

        public int getRed_green() {
            return red_green;
        }

        public int getTemperature_color() {
            return temperature_color;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setRed_green(int red_green) {
            this.red_green = red_green;
        }

        public void setTemperature_color(int temperature_color) {
            this.temperature_color = temperature_color;
        }
    }

    /**
     * Same fields and defaults as HUEFlash: brightness 50, hues 210, saturation 100, rate 5.
     */
    public class HUEPulse {
        private int brightness = 50;
        private int hues = 210;
        private int saturation = 100;
        private int rate = 5;

        public HUEPulse() {
        }

        public HUEPulse(int brightness, int hues, int saturation, int rate) {
            this.brightness = brightness;
            this.hues = hues;
            this.saturation = saturation;
            this.rate = rate;
        }

        public int getBrightness() {
            return brightness;
        }

        public int getHues() {
            return hues;
        }

        public int getRate() {
            return rate;
        }

        public int getSaturation() {
            return saturation;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setHues(int hues) {
            this.hues = hues;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setSaturation(int saturation) {
            this.saturation = saturation;
        }
    }

    /**
     * Uses a single int color (default 2) instead of separate color channels, plus brightness and
     * rate.
     */
    public class SquadCar {
        private int brightness = 50;
        private int color = 2;
        private int rate = 5;

        public SquadCar() {
        }

        public SquadCar(int brightness, int color, int rate) {
            this.brightness = brightness;
            this.color = color;
            this.rate = rate;
        }

        public int getBrightness() {
            return brightness;
        }

        public int getColor() {
            return color;
        }

        public int getRate() {
            return rate;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }
    }

    /**
     * Combines a two-element brightness array with four scalars, temperature_color defaulting to
     * 32 rather than the 55 used elsewhere, and amber defaulting to 5.
     */
    public class CandleLight {
        /**
         * Defaults to {50, 100}, unlike the {0, 50} used by Welding, INTLoop and DisplayScreen.
         */
        private int[] brightness = {50, 100};
        private int temperature_color = 32;
        private int red_green = 50;
        private int rate = 5;
        private int amber = 5;

        /**
         * The same in-place two-element copy as Welding: null or short input is ignored and only
         * indices 0 and 1 are taken. The held array is assumed to have at least two slots, which
         * the default guarantees.
         */
        public void setBrightness(int[] bn) {
            if (bn != null && bn.length >= 2) {
                brightness[0] = bn[0];
                brightness[1] = bn[1];
            }
        }

        public CandleLight() {
        }

        /**
         * The brightness array is kept by reference, so the in-place setter will later write into
         * whatever array was passed here.
         */
        public CandleLight(int[] brightness, int temperature_color, int red_green, int rate, int amber) {
            this.brightness = brightness;
            this.temperature_color = temperature_color;
            this.red_green = red_green;
            this.rate = rate;
            this.amber = amber;
        }

        public int getAmber() {
            return amber;
        }

        public int[] getBrightness() {
            return brightness;
        }

        public int getRate() {
            return rate;
        }

        public int getRed_green() {
            return red_green;
        }

        public int getTemperature_color() {
            return temperature_color;
        }

        public void setAmber(int amber) {
            this.amber = amber;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setRed_green(int red_green) {
            this.red_green = red_green;
        }

        public void setTemperature_color(int temperature_color) {
            this.temperature_color = temperature_color;
        }
    }

    /**
     * Here hues is the two-element array, defaulting to {0, 360}, while brightness and rate stay
     * scalar.
     */
    public class HUELoop {
        private int brightness = 50;
        private int[] hues = {0, 360};
        private int rate = 5;

        /**
         * Writes bn[0] and bn[1] into the existing hues array and ignores null or arrays shorter
         * than two; setHues(new int[]{30}) leaves {0, 360} unchanged.
         */
        public void setHues(int[] bn) {
            if (bn != null && bn.length >= 2) {
                hues[0] = bn[0];
                hues[1] = bn[1];
            }
        }

        public HUELoop() {
        }

        /**
         * Keeps the given hues array reference instead of copying it, so the caller and this
         * object share it afterwards.
         */
        public HUELoop(int brightness, int[] hues, int rate) {
            this.brightness = brightness;
            this.hues = hues;
            this.rate = rate;
        }

        public int getBrightness() {
            return brightness;
        }

        public int[] getHues() {
            return hues;
        }

        public int getRate() {
            return rate;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }
    }

    /**
     * The array setting here is temperature_color, defaulting to {32, 56}, alongside scalar
     * brightness and rate.
     */
    public class CCTLoop {
        private int brightness = 50;
        private int[] temperature_color = {32, 56};
        private int rate = 5;

        /**
         * Copies two values in place into the current temperature_color array. Null or one-element
         * input leaves the pair as it was, for example {32, 56}.
         */
        public void setTemperature_color(int[] bn) {
            if (bn != null && bn.length >= 2) {
                temperature_color[0] = bn[0];
                temperature_color[1] = bn[1];
            }
        }

        public CCTLoop() {
        }

        public CCTLoop(int brightness, int[] temperature_color, int rate) {
            this.brightness = brightness;
            this.temperature_color = temperature_color;
            this.rate = rate;
        }

        public int getBrightness() {
            return brightness;
        }

        public int getRate() {
            return rate;
        }

        /**
         * Hands out the live pair; changing an element through the result changes this CCTLoop
         * directly.
         */
        public int[] getTemperature_color() {
            return temperature_color;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }
    }

    /**
     * Mixes a brightness pair defaulting to {0, 50} with four scalars: cct_hsi_num (0),
     * temperature_color (55), hues (210) and rate (5).
     */
    public class INTLoop {
        private int[] brightness = {0,50};
        private int cct_hsi_num = 0;
        private int temperature_color = 55;
        private int hues = 210;
        private int rate = 5;

        /**
         * The same guarded two-element in-place copy as the other array setters; brightness cannot
         * be replaced by reference after construction, only through this constructor.
         */
        public void setBrightness(int[] bn) {
            if (bn != null && bn.length >= 2) {
                brightness[0] = bn[0];
                brightness[1] = bn[1];
            }
        }

        public INTLoop() {
        }

        /**
         * Five parameters in the order brightness array, cct_hsi_num, temperature_color, hues,
         * rate; the array is stored by reference.
         */
        public INTLoop(int[] brightness, int cct_hsi_num, int temperature_color, int hues, int rate) {
            this.brightness = brightness;
            this.cct_hsi_num = cct_hsi_num;
            this.temperature_color = temperature_color;
            this.hues = hues;
            this.rate = rate;
        }

        public int[] getBrightness() {
            return brightness;
        }

        public int getCct_hsi_num() {
            return cct_hsi_num;
        }

        public int getHues() {
            return hues;
        }

        public int getRate() {
            return rate;
        }

        public int getTemperature_color() {
            return temperature_color;
        }

        public void setCct_hsi_num(int cct_hsi_num) {
            this.cct_hsi_num = cct_hsi_num;
        }

        public void setHues(int hues) {
            this.hues = hues;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setTemperature_color(int temperature_color) {
            this.temperature_color = temperature_color;
        }
    }

    /**
     * Same field layout and defaults as Welding: a {0, 50} brightness pair plus temperature_color
     * 55, red_green 50 and rate 5.
     */
    public class DisplayScreen {
        private int[] brightness = {0, 50};
        private int temperature_color = 55;
        private int red_green = 50;
        private int rate = 5;

        /**
         * Ignores null or short input; otherwise overwrites both slots of the existing array,
         * keeping any outside references to it in step.
         */
        public void setBrightness(int[] bn) {
            if (bn != null && bn.length >= 2) {
                brightness[0] = bn[0];
                brightness[1] = bn[1];
            }
        }

        public DisplayScreen() {
        }

        public DisplayScreen(int[] brightness, int temperature_color, int red_green, int rate) {
            this.brightness = brightness;
            this.temperature_color = temperature_color;
            this.red_green = red_green;
            this.rate = rate;
        }

        public int[] getBrightness() {
            return brightness;
        }

        public int getRate() {
            return rate;
        }

        public int getRed_green() {
            return red_green;
        }

        public int getTemperature_color() {
            return temperature_color;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setRed_green(int red_green) {
            this.red_green = red_green;
        }

        public void setTemperature_color(int temperature_color) {
            this.temperature_color = temperature_color;
        }
    }

    /**
     * Holds brightness 50, mode_num 1, rate 5 and amber 5; mode_num is stored as given, with no
     * list of allowed values.
     */
    public class Fireworks {
        private int brightness = 50;
        private int mode_num = 1;
        private int rate = 5;
        private int amber = 5;

        public Fireworks() {
        }

        public Fireworks(int brightness, int mode_num, int rate, int amber) {
            this.brightness = brightness;
            this.mode_num = mode_num;
            this.rate = rate;
            this.amber = amber;
        }

        public int getAmber() {
            return amber;
        }

        public int getBrightness() {
            return brightness;
        }

        public int getMode_num() {
            return mode_num;
        }

        public int getRate() {
            return rate;
        }

        public void setAmber(int amber) {
            this.amber = amber;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setMode_num(int mode_num) {
            this.mode_num = mode_num;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }
    }

    /**
     * Like Fireworks without amber: brightness 50, mode_num 1, rate 5.
     */
    public class Party {
        private int brightness = 50;
        private int mode_num = 1;
        private int rate = 5;

        public Party() {
        }

        public Party(int brightness, int mode_num, int rate) {
            this.brightness = brightness;
            this.mode_num = mode_num;
            this.rate = rate;
        }

        public int getBrightness() {
            return brightness;
        }

        public int getMode_num() {
            return mode_num;
        }

        public int getRate() {
            return rate;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setMode_num(int mode_num) {
            this.mode_num = mode_num;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }
    }

    /**
     * The smallest effect, carrying only brightness, which defaults to 50.
     */
    public class Music {
        private int brightness = 50;

        public Music() {
        }

        public Music(int brightness) {
            this.brightness = brightness;
        }

        public int getBrightness() {
            return brightness;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }
    }

    /**
     * The remaining seventeen effect objects are created here when the outer object is
     * constructed, each through its no-arg constructor, so a new TempNewSceneEntity starts with
     * every effect at its defaults and no getter returns null until a setter passes null.
     */
    private TempNewSceneEntity.Paparazzi paparazzi = new TempNewSceneEntity.Paparazzi();
    private TempNewSceneEntity.DefectiveBulb defectiveBulb = new TempNewSceneEntity.DefectiveBulb();
    private TempNewSceneEntity.Explosion explosion = new TempNewSceneEntity.Explosion();
    private TempNewSceneEntity.Welding welding = new TempNewSceneEntity.Welding();
    private TempNewSceneEntity.CCTFlash cctFlash = new TempNewSceneEntity.CCTFlash();
    private TempNewSceneEntity.HUEFlash hueFlash = new TempNewSceneEntity.HUEFlash();
    private TempNewSceneEntity.CCTPulse cctPulse = new TempNewSceneEntity.CCTPulse();
    private TempNewSceneEntity.HUEPulse huePulse = new TempNewSceneEntity.HUEPulse();
    private TempNewSceneEntity.SquadCar squadCar = new TempNewSceneEntity.SquadCar();
    /**
     * The initializer builds a new CandleLight, and with it a new {50, 100} array, for each
     * entity, so separate entities never share brightness arrays by default.
     */
    private TempNewSceneEntity.CandleLight candleLight = new TempNewSceneEntity.CandleLight();
    private TempNewSceneEntity.HUELoop hueLoop = new TempNewSceneEntity.HUELoop();
    private TempNewSceneEntity.CCTLoop cctLoop = new TempNewSceneEntity.CCTLoop();
    private TempNewSceneEntity.INTLoop intLoop = new TempNewSceneEntity.INTLoop();
    private TempNewSceneEntity.DisplayScreen displayScreen = new TempNewSceneEntity.DisplayScreen();
    private TempNewSceneEntity.Fireworks fireworks = new TempNewSceneEntity.Fireworks();
    private TempNewSceneEntity.Party party = new TempNewSceneEntity.Party();
    private TempNewSceneEntity.Music music = new TempNewSceneEntity.Music();
}
