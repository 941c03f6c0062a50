/*
 * Maps avatar identifiers carried in JSON as strings such as "male_3" to enum constants, each
 * holding a drawable resource and a Gender. Gson reads and writes the @SerializedName value rather
 * than the constant name. @Keep keeps the constants and their annotations through code shrinking
 * so that this mapping still works. Eight constants belong to MALE and eight to FEMALE, and none
 * uses UNSPECIFIED.
 */
package com.quavolin.shared.enums;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

import com.quavolin.ayadidoctor.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum Avatar {

    @SerializedName("male_1")
    MALE_1(R.drawable.art_male_person_1, Gender.MALE),
    @SerializedName("male_2")
    MALE_2(R.drawable.art_male_person_2, Gender.MALE),
    @SerializedName("male_3")
    MALE_3(R.drawable.art_male_person_3, Gender.MALE),
    @SerializedName("male_4")
    MALE_4(R.drawable.art_male_person_4, Gender.MALE),
    @SerializedName("male_5")
    MALE_5(R.drawable.art_male_person_5, Gender.MALE),
    @SerializedName("male_6")
    MALE_6(R.drawable.art_male_person_6, Gender.MALE),
    @SerializedName("male_7")
    MALE_7(R.drawable.art_male_person_7, Gender.MALE),
    @SerializedName("male_8")
    MALE_8(R.drawable.art_male_person_8, Gender.MALE),


    @SerializedName("female_1")
    FEMALE_1(R.drawable.art_female_person_1, Gender.FEMALE),
    @SerializedName("female_2")
    FEMALE_2(R.drawable.art_female_person_2, Gender.FEMALE),
    @SerializedName("female_3")
    FEMALE_3(R.drawable.art_female_person_3, Gender.FEMALE),
    @SerializedName("female_4")
    FEMALE_4(R.drawable.art_female_person_4, Gender.FEMALE),
    @SerializedName("female_5")
    FEMALE_5(R.drawable.art_female_person_5, Gender.FEMALE),
    @SerializedName("female_6")
    FEMALE_6(R.drawable.art_female_person_6, Gender.FEMALE),
    @SerializedName("female_7")
    FEMALE_7(R.drawable.art_female_person_7, Gender.FEMALE),
    @SerializedName("female_8")
    FEMALE_8(R.drawable.art_female_person_8, Gender.FEMALE);

    private final int avatarRes;
    /**
     * This value is fixed per constant, so filtering values() by gender yields the eight avatars
     * of that gender.
     */
    private final Gender gender;

    public final int getAvatarRes() {
        return avatarRes;
    }

    public final Gender getGender() {
        return gender;
    }

    Avatar(int avatarRes, Gender g) {
        this.avatarRes = avatarRes;
        gender = g;
    }

    /**
     * Companion has no members, and its constructor ignores its argument; one instance is created
     * as a static field.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {}
    }
}
