/*
 * Defines two parallel codes for the same lighting effects, groups them into scene lists, and maps
 * either code to a data length. App-side codes run from 10000, and raw codes run from 0x01 to
 * 0x12, plus 0x91 and 0x8b. For effects 1 to 18 the two schemes line up in the same order, so both
 * lookup functions give the same length for matching effects. Both return 0 for any code they do
 * not list.
 */
package soldafen.nginx.annularlight.entity

/**
 * Everything here lives on one shared object, so the scene lists below are single instances seen
 * by all callers.
 */
object EffectType {
    /**
     * App codes 10000 to 10017 match EFFECT_MODE_* by subtracting 9999, for example MUSIC 10017
     * maps to 0x12 (18); codes 10018 to 10025 have no raw counterpart, and getDataLength returns 0
     * for them.
     */
    const val FLASH = 10000

    const val PAPARAZZI = 10001

    const val BAD_LIGHT = 10002

    const val BOOM = 10003

    const val ELECTROWE = 10004

    // 闪烁的灯光
    const val FLICKER_CT = 10005

    // 闪烁明暗交替
    const val FLICKER_H = 10006

    // 频闪
    const val PLUSE_CT = 10007

    // 平滑脉冲
    const val PLUSE_H = 10008

    // 警笛
    const val POLICE_CAR = 10009

    // 蜡烛
    const val CANDLE = 10010

    // 全彩多组切换
    const val LOOP_H = 10011

    // 双色温闪灯组灯切换
    const val LOOP_CT = 10012

    // 双色温闪灯交替
    const val LOOP_B = 10013

    // 荧幕
    const val SCREEN = 10014

    // 烟花
    const val FIREWORKS = 10015

    // 派对
    const val PARTY = 10016

    // 音乐律动
    const val MUSIC = 10017

    // R
    const val COLOR_R = 10018

    // B
    const val COLOR_B = 10019

    // RB
    const val COLOR_RB = 10020

    // WB
    const val COLOR_WB = 10021

    // RWB
    const val COLOR_RWB = 10022

    // 色温显示模式
    const val MODE_MON = 10023

    // 全彩显示模式
    const val MODE_CLOOR = 10024

    // 混合显示模式
    const val MODE_MIX = 10025



    //闪光 1
    const val EFFECT_MODE_FLASH = 0x01

    // 狗仔队 2
    const val EFFECT_MODE_PAPARAZZI = 0x02

    // 电光 3
    const val EFFECT_MODE_BAD_LIGHT = 0x03

    // 爆炸  4
    const val EFFECT_MODE_BOOM = 0x04

    // 电焊 5
    const val EFFECT_MODE_ELECTROWE = 0x05

    // 闪烁1 6
    const val EFFECT_MODE_FLICKER_CT = 0x06

    // 闪烁2 7
    const val EFFECT_MODE_FLICKER_H = 0x07

    // 频闪1 8
    const val EFFECT_MODE_PLUSE_CT = 0x08

    // 频闪 2 9
    const val EFFECT_MODE_PLUSE_H = 0x09

    // 警车 10
    const val EFFECT_MODE_POLICE_CAR = 0x0A

    // 蜡烛 11
    const val EFFECT_MODE_CANDLE = 0x0B

    //  循环1 12
    const val EFFECT_MODE_LOOP_H = 0x0C

    // 循环2 13
    const val EFFECT_MODE_LOOP_CT = 0x0D

    // 循环3 14
    const val EFFECT_MODE_LOOP_B = 0x0E

    // 屏幕 15
    const val EFFECT_MODE_SCREEN = 0x0F

    // 烟花 16
    const val EFFECT_MODE_FIREWORKS = 0x10

    // 派对  17
    const val EFFECT_MODE_PARTY = 0x11

    // 音乐   18
    const val EFFECT_MODE_MUSIC = 0x12

    // 145
    const val EFFECT_MODE_NEW = 0x91

    // 139
    const val EFFECT_MODE_OLD = 0x8b



    /**
     * Holds 17 raw codes, 0x01 through 0x11, which is every numbered effect except MUSIC; like the
     * other lists it is a mutable ArrayList, so any caller that edits it changes it for everyone.
     */
    val SCENE_17_LIST = arrayListOf(
        EFFECT_MODE_FLASH,
        EFFECT_MODE_PAPARAZZI,
        EFFECT_MODE_BAD_LIGHT,
        EFFECT_MODE_BOOM,
        EFFECT_MODE_ELECTROWE,
        EFFECT_MODE_FLICKER_CT,
        EFFECT_MODE_FLICKER_H,
        EFFECT_MODE_PLUSE_CT,
        EFFECT_MODE_PLUSE_H,
        EFFECT_MODE_POLICE_CAR,
        EFFECT_MODE_CANDLE,
        EFFECT_MODE_LOOP_H,
        EFFECT_MODE_LOOP_CT,
        EFFECT_MODE_LOOP_B,

        EFFECT_MODE_SCREEN,
        EFFECT_MODE_FIREWORKS,
        EFFECT_MODE_PARTY,
    )

    /**
     * Holds 18 raw codes: the same set as SCENE_17_LIST with MUSIC (0x12) added at the end.
     */
    val SCENE_18_LIST = arrayListOf(
        EFFECT_MODE_FLASH,
        EFFECT_MODE_PAPARAZZI,
        EFFECT_MODE_BAD_LIGHT,
        EFFECT_MODE_BOOM,
        EFFECT_MODE_ELECTROWE,
        EFFECT_MODE_FLICKER_CT,
        EFFECT_MODE_FLICKER_H,
        EFFECT_MODE_PLUSE_CT,
        EFFECT_MODE_PLUSE_H,
        EFFECT_MODE_POLICE_CAR,
        EFFECT_MODE_CANDLE,
        EFFECT_MODE_LOOP_H,
        EFFECT_MODE_LOOP_CT,
        EFFECT_MODE_LOOP_B,

        EFFECT_MODE_SCREEN,
        EFFECT_MODE_FIREWORKS,
        EFFECT_MODE_PARTY,
        EFFECT_MODE_MUSIC
    )

    /**
     * Holds nine raw codes, a subset without the H variants, CANDLE, the other loops, FIREWORKS,
     * PARTY or MUSIC.
     */
    val SCENE_9_LIST = arrayListOf(
        EFFECT_MODE_FLASH,
        EFFECT_MODE_PAPARAZZI,
        EFFECT_MODE_BAD_LIGHT,
        EFFECT_MODE_BOOM,
        EFFECT_MODE_ELECTROWE,
        EFFECT_MODE_FLICKER_CT,
        EFFECT_MODE_PLUSE_CT,
        EFFECT_MODE_LOOP_B,
        EFFECT_MODE_SCREEN,

        )

    /**
     * Holds the same nine codes in the same order as SCENE_9_LIST.
     */
    val SCENE_10_LIST = arrayListOf(
        EFFECT_MODE_FLASH,
        EFFECT_MODE_PAPARAZZI,
        EFFECT_MODE_BAD_LIGHT,
        EFFECT_MODE_BOOM,
        EFFECT_MODE_ELECTROWE,
        EFFECT_MODE_FLICKER_CT,
        EFFECT_MODE_PLUSE_CT,
        EFFECT_MODE_LOOP_B,
        EFFECT_MODE_SCREEN,
    )

    /**
     * Holds 12 codes: the nine-code set plus CANDLE, LOOP_CT and FIREWORKS.
     */
    val SCENE_12_LIST = arrayListOf(
        EFFECT_MODE_FLASH,
        EFFECT_MODE_PAPARAZZI,
        EFFECT_MODE_BAD_LIGHT,
        EFFECT_MODE_BOOM,
        EFFECT_MODE_ELECTROWE,
        EFFECT_MODE_FLICKER_CT,
        EFFECT_MODE_PLUSE_CT,
        EFFECT_MODE_CANDLE,
        EFFECT_MODE_LOOP_CT,
        EFFECT_MODE_LOOP_B,
        EFFECT_MODE_SCREEN,
        EFFECT_MODE_FIREWORKS

        )

    /**
     * Holds 13 codes: SCENE_12_LIST plus MUSIC.
     */
    val SCENE_13_LIST = arrayListOf(
        EFFECT_MODE_FLASH,
        EFFECT_MODE_PAPARAZZI,
        EFFECT_MODE_BAD_LIGHT,
        EFFECT_MODE_BOOM,
        EFFECT_MODE_ELECTROWE,
        EFFECT_MODE_FLICKER_CT,
        EFFECT_MODE_PLUSE_CT,
        EFFECT_MODE_CANDLE,
        EFFECT_MODE_LOOP_CT,
        EFFECT_MODE_LOOP_B,
        EFFECT_MODE_SCREEN,
        EFFECT_MODE_FIREWORKS,
        EFFECT_MODE_MUSIC
    )

    /**
     * Takes an app-side code (10000 range); for example LOOP_B 10013 gives 8 and MUSIC 10017 gives
     * 2. Passing a raw code such as 0x01 falls to else and gives 0.
     */
    @JvmStatic
    fun getDataLength(effectType: Int): Int {
        return when (effectType) {
            FLASH, PARTY, POLICE_CAR -> 4
            PAPARAZZI, BAD_LIGHT, FLICKER_CT, PLUSE_CT, FIREWORKS, LOOP_CT -> 5
            BOOM, ELECTROWE, FLICKER_H, PLUSE_H, SCREEN -> 6
            CANDLE, LOOP_H -> 7
            MUSIC -> 2
            LOOP_B -> 8
            else -> 0
        }
    }

    /**
     * Takes a raw code and uses the same grouping as getDataLength, for example 0x0B (CANDLE)
     * gives 7. EFFECT_MODE_NEW, EFFECT_MODE_OLD and any unlisted byte give 0.
     */
    @JvmStatic
    fun getDataLengthByRawEffectType(effectType: Int): Int {
        return when (effectType) {
            EFFECT_MODE_FLASH, EFFECT_MODE_POLICE_CAR, EFFECT_MODE_PARTY -> 4
            EFFECT_MODE_PAPARAZZI, EFFECT_MODE_BAD_LIGHT, EFFECT_MODE_FLICKER_CT, EFFECT_MODE_PLUSE_CT, EFFECT_MODE_FIREWORKS, EFFECT_MODE_LOOP_CT -> 5
            EFFECT_MODE_BOOM, EFFECT_MODE_ELECTROWE, EFFECT_MODE_FLICKER_H, EFFECT_MODE_PLUSE_H, EFFECT_MODE_SCREEN -> 6
            EFFECT_MODE_CANDLE, EFFECT_MODE_LOOP_H -> 7
            EFFECT_MODE_LOOP_B -> 8
            EFFECT_MODE_MUSIC -> 2
            else -> 0
        }
    }
}
