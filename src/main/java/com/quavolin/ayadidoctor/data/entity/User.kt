/*
 * Carries one user profile that Gson reads from and writes to JSON, with each property tied to a
 * snake_case key by its SerializedName. For example, "full_name" maps to fullName and
 * "is_automatic_activate_scheduling" maps to autoUpdateSchedule. The profile holds identity and
 * contact fields, prices, flags for which session types are offered, Tag and language lists, and
 * slot counts for next week.
 */
package com.quavolin.ayadidoctor.data.entity

import com.quavolin.shared.enums.Gender
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which Gson uses. A key missing from the JSON therefore keeps its default: 0 or "" for numbers
 * and text, an empty list, Gender.UNSPECIFIED, and true for the three session-offered flags, so an
 * absent flag means the session is offered. Because every property is a var, callers can edit a
 * profile in place before serializing it again.
 */
data class User(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("email") var email: String = "",
    @SerializedName("full_name") var fullName: String = "",
    @SerializedName("name_en") var nameEn: String = "",
    @SerializedName("name_ar") var nameAr: String = "",
    @SerializedName("avatar") var avatarUrl: String = "",
    @SerializedName("gender") var gender: Gender = Gender.UNSPECIFIED,
    @SerializedName("assistant_email") var assistantEmail: String = "",
    @SerializedName("date_of_birth") var dateOfBirth: String = "",
    @SerializedName("experience") var experience: Int = 0,
    @SerializedName("bio") var bio: String = "",
    @SerializedName("video_price") var videoPrice: Int = 0,
    @SerializedName("video_small_price") var videoSmallPrice: Int = 0,
    @SerializedName("chat_price") var chatPrice: Int = 0,
    @SerializedName("skill") var skill: String = "",
    @SerializedName("is_chat_session_offered") var isChatOffered: Boolean = true,
    @SerializedName("is_video_session_offered") var isVideoOffered: Boolean = true,
    @SerializedName("is_video_small_session_offered") var isVideoSmallOffered: Boolean = true,
    @SerializedName("qualification") var qualification: String = "",
    @SerializedName("languages") var languages: List<String> = arrayListOf(),
    @SerializedName("qualification_tags") var qualificationTags: List<Tag> = arrayListOf(),
    @SerializedName("treatment_modality") var treatmentModality: List<Tag> = arrayListOf(),
    @SerializedName("client_age") var clientAge: List<Tag> = arrayListOf(),
    @SerializedName("speciality") var speciality: List<Tag> = arrayListOf(),
    @SerializedName("treatment") var treatment: List<Tag> = arrayListOf(),
    @SerializedName("video_languages") var videoLanguages: List<String> = arrayListOf(),
    @SerializedName("chat_languages") var chatLanguages: List<String> = arrayListOf(),
    @SerializedName("free_slots_next_week") var freeSlotsNextWeek: Int = 0,
    @SerializedName("booked_slots_for_next_week_count") var bookedSlotsForNextWeekCount: Int = 0,
    @SerializedName("phone") var phone: String = "",
    @SerializedName("registration_date") var registrationDate: String = "",
    @SerializedName("is_automatic_activate_scheduling") var autoUpdateSchedule: Boolean = false,
)
