package com.quavolin.ayadidoctor.data.entity

import com.quavolin.shared.enums.Gender
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default, so User() builds with no arguments. The three session-offered
 * flags default to true, while autoUpdateSchedule defaults to false. Some property names differ
 * from their annotation strings, such as avatarUrl for "avatar" and autoUpdateSchedule for
 * "is_automatic_activate_scheduling". As a data class, equals, hashCode and copy cover all these
 * properties.
 */
data class User(
    @b_2("id") var id: Int = 0,
    @b_2("email") var email: String = "",
    @b_2("full_name") var fullName: String = "",
    @b_2("name_en") var nameEn: String = "",
    @b_2("name_ar") var nameAr: String = "",
    @b_2("avatar") var avatarUrl: String = "",
    @b_2("gender") var gender: Gender = Gender.UNSPECIFIED,
    @b_2("assistant_email") var assistantEmail: String = "",
    @b_2("date_of_birth") var dateOfBirth: String = "",
    @b_2("experience") var experience: Int = 0,
    @b_2("bio") var bio: String = "",
    @b_2("video_price") var videoPrice: Int = 0,
    @b_2("video_small_price") var videoSmallPrice: Int = 0,
    @b_2("chat_price") var chatPrice: Int = 0,
    @b_2("skill") var skill: String = "",
    @b_2("is_chat_session_offered") var isChatOffered: Boolean = true,
    @b_2("is_video_session_offered") var isVideoOffered: Boolean = true,
    @b_2("is_video_small_session_offered") var isVideoSmallOffered: Boolean = true,
    @b_2("qualification") var qualification: String = "",
    @b_2("languages") var languages: List<String> = arrayListOf(),
    @b_2("qualification_tags") var qualificationTags: List<Tag> = arrayListOf(),
    @b_2("treatment_modality") var treatmentModality: List<Tag> = arrayListOf(),
    @b_2("client_age") var clientAge: List<Tag> = arrayListOf(),
    @b_2("speciality") var speciality: List<Tag> = arrayListOf(),
    @b_2("treatment") var treatment: List<Tag> = arrayListOf(),
    @b_2("video_languages") var videoLanguages: List<String> = arrayListOf(),
    @b_2("chat_languages") var chatLanguages: List<String> = arrayListOf(),
    @b_2("free_slots_next_week") var freeSlotsNextWeek: Int = 0,
    @b_2("booked_slots_for_next_week_count") var bookedSlotsForNextWeekCount: Int = 0,
    @b_2("phone") var phone: String = "",
    @b_2("registration_date") var registrationDate: String = "",
    @b_2("is_automatic_activate_scheduling") var autoUpdateSchedule: Boolean = false,
)
