/*
 * Builds the list of client information shown for a session, once in the constructor. A session
 * with detailed client symptoms fills symptomsLD with category and symptom groups. A session
 * without them fills initialSymptomsLD with patient and initial matching answers. Both lists start
 * with the same info card, and only one of the two LiveData ever gets a value. A missing session
 * posts nothing.
 */
package com.quavolin.ayadidoctor.vm.session;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.data.entity.ClientSymptoms;
import com.quavolin.ayadidoctor.data.entity.InfoCard;
import com.quavolin.ayadidoctor.data.entity.InitialMatchingSymptoms;
import com.quavolin.ayadidoctor.data.entity.Patient;
import com.quavolin.ayadidoctor.data.entity.Session;
import com.quavolin.ayadidoctor.data.entity.Symptom;
import com.quavolin.ayadidoctor.data.entity.SymptomCategory;
import com.quavolin.ayadidoctor.data.enums.InitialSymptomsKey;
import com.quavolin.ayadidoctor.data.enums.SymptomsKey;
import com.quavolin.ayadidoctor.data.enums.TherapyExperience;
import com.quavolin.ayadidoctor.ui.adapter.InitialSymptomsAdapter;
import com.quavolin.ayadidoctor.ui.adapter.SymptomsAdapter;
import com.quavolin.shared.enums.Gender;

import app.viewmodel2.BaseViewModel;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;

public final class ClientSymptomsViewModel extends BaseViewModel {
    /**
     * Holds the detailed-symptoms list.
     */
    private final MutableLiveData<List<Object>> _symptomsLD;
    /**
     * Holds the initial-answers list; it is filled only when detailed symptoms are absent.
     */
    private final MutableLiveData<List<Object>> _initialSymptomsLD;
    private final LiveData<List<Object>> symptomsLD;
    private final LiveData<List<Object>> initialSymptomsLD;
    private final Session session;
    public ClientSymptomsViewModel(SavedStateHandle savedStateHandle) {
        super();
        this._symptomsLD = new MutableLiveData<>();
        this.symptomsLD = this._symptomsLD;
        this._initialSymptomsLD = new MutableLiveData<>();
        this.initialSymptomsLD = this._initialSymptomsLD;
        this.session = (Session) savedStateHandle.get("session");
        final Session session = this.session;
        if (session != null) {
            // Despite its name, the list already holds the info card before either branch adds to
            // it.
            final List<Object> emptyList = (List<Object>) new ArrayList();
            emptyList.add(new InfoCard(R.string.info_provided_by_client, R.drawable.ic_ayadi_logo_therapist));
            final ClientSymptoms symptoms = session.getClientSymptoms();
            // Detailed symptoms take precedence. Initial answers are used only when this is null.
            if (symptoms != null) {
                ClientSymptoms clientSymptoms = session.getClientSymptoms();

                final SymptomCategory category = clientSymptoms.getCategory();
                if (category != null) {
                    emptyList.add(category);
                }

                // Each of the three groups, emotions, behaviours and physical, is added only when
                // its list is not empty. These lists are not null-checked. A session with a
                // category and only physical symptoms gives the info card, the category, then the
                // physical container.
                final List<Symptom> emotionallyList = clientSymptoms.getEmotionally();
                if (!emotionallyList.isEmpty()) {
                    emptyList.add(new SymptomsAdapter.SymptomsContainer(SymptomsKey.EMOTIONALLY, R.string.emotions, emotionallyList));
                }

                final List<Symptom> behavioursList = clientSymptoms.getBehaviours();
                if (!behavioursList.isEmpty()) {
                    emptyList.add(new SymptomsAdapter.SymptomsContainer(SymptomsKey.BEHAVIOURS, R.string.behavioral_changes, behavioursList));
                }

                final List<Symptom> physicallyList = clientSymptoms.getPhysically();
                if (!physicallyList.isEmpty()) {
                    emptyList.add(new SymptomsAdapter.SymptomsContainer(SymptomsKey.PHYSICALLY, R.string.physical_symptoms, physicallyList));
                }

                final Symptom clientAge = clientSymptoms.getClientAge();
                if (clientAge != null) {
                    // Age and language are single symptoms, passed through listOf before going into
                    // the container.
                    emptyList.add(new SymptomsAdapter.SymptomsContainer(SymptomsKey.CLIENT_AGE, R.string.clients_age, CollectionsKt.listOf(clientAge)));
                }

                final Symptom language = clientSymptoms.getLanguage();
                if (language != null) {
                    emptyList.add(new SymptomsAdapter.SymptomsContainer(SymptomsKey.LANGUAGE, R.string.clients_language, CollectionsKt.listOf(language)));
                }

                this._symptomsLD.postValue(emptyList);
            } else {
                // Name and gender are added only when present. A missing patient adds neither.
                final Patient patient = session.getPatient();
                if (patient != null) {
                    String name = patient.getName();
                    if (name != null) emptyList.add(new InitialSymptomsAdapter.InitialSymptomContainer(InitialSymptomsKey.NAME, name));

                    final Gender gender = patient.getGender();
                    if (gender != null) emptyList.add(new InitialSymptomsAdapter.InitialSymptomContainer(InitialSymptomsKey.GENDER, gender));
                }
                final InitialMatchingSymptoms initialSymptoms = session.getInitialClientSymptoms();
                if (initialSymptoms != null) {
                    final String age = initialSymptoms.getAge();
                    if (age != null) emptyList.add(new InitialSymptomsAdapter.InitialSymptomContainer(InitialSymptomsKey.AGE, age));

                    final TherapyExperience experience = initialSymptoms.getExperience();
                    if (experience != null) emptyList.add(new InitialSymptomsAdapter.InitialSymptomContainer(InitialSymptomsKey.EXPERIENCE, experience));

                    final Collection symptomsList = initialSymptoms.getSymptoms();
                    // Null and empty symptom collections are treated the same, and neither adds an
                    // entry.
                    final boolean noSymptoms = symptomsList == null || symptomsList.isEmpty();
                    if (!noSymptoms) {
                        emptyList.add(new InitialSymptomsAdapter.InitialSymptomContainer(InitialSymptomsKey.SYMPTOMS, initialSymptoms.getSymptoms()));
                    }

                    final String additionalSymptoms = initialSymptoms.getAdditionalSymptoms();
                    if (additionalSymptoms != null) {
                        final Patient sessionPatient = session.getPatient();
                        // Pairs the patient name with the free text; the name may be null when the
                        // session has no patient.
                        emptyList.add(new InitialSymptomsAdapter.InitialSymptomContainer(InitialSymptomsKey.ADDITIONAL_SYMPTOMS, new Pair<>(sessionPatient == null ? null : sessionPatient.getName(), additionalSymptoms)));
                    }

                    final String initialLanguage = initialSymptoms.getLanguage();
                    if (initialLanguage != null) emptyList.add(new InitialSymptomsAdapter.InitialSymptomContainer(InitialSymptomsKey.LANGUAGE, initialLanguage));
                }

                this._initialSymptomsLD.postValue(emptyList);
            }
        }
    }

    public final LiveData<List<Object>> getInitialSymptomsLD() {
        return this.initialSymptomsLD;
    }

    public final LiveData<List<Object>> getSymptomsLD() {
        return this.symptomsLD;
    }
}
