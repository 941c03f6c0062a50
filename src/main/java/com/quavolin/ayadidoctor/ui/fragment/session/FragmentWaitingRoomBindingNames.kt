package com.quavolin.ayadidoctor.ui.fragment.session

import com.quavolin.shared.databinding.FragmentWaitingRoomBinding

// The names the therapist's waiting room gives the views of FragmentWaitingRoomBinding.
internal val FragmentWaitingRoomBinding.joinButton get() = joinBtn
internal val FragmentWaitingRoomBinding.audioButton get() = audioBtn
internal val FragmentWaitingRoomBinding.videoButton get() = videoBtn
internal val FragmentWaitingRoomBinding.viewClientDetailsButton get() = viewClientDetailsBtn
