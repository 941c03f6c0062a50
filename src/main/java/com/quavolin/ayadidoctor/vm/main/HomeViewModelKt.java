/*
 * Reduces a session list to at most one session per clock hour. The first session seen for an hour
 * is kept and input order is preserved.
 */
package com.quavolin.ayadidoctor.vm.main;

import com.quavolin.ayadidoctor.data.entity.Session;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class HomeViewModelKt {
    /**
     * Each session is checked against all sessions kept so far. Only the hour of day is compared,
     * so 9:10 on one day and 9:50 on another count as the same. All sessions with a null start
     * collapse into the first one, and a null start never matches a non-null start.
     */
    public static final List<Session> excludeSameHourSessions(List<Session> list) {
        ArrayList<Session> filteredList = new ArrayList<>();
        for (Session session : list) {
            boolean exist = false;
            for (Session filteredSession : filteredList) {
                Date sessionStartTime = session.getStart();
                Date filteredSessionStartTime = filteredSession.getStart();
                if (sessionStartTime == null && filteredSessionStartTime == null) {
                    exist = true;
                    break;
                }
                if (sessionStartTime != null && filteredSessionStartTime != null) {
                    Calendar cal1 = Calendar.getInstance();
                    cal1.setTime(sessionStartTime);

                    Calendar cal2 = Calendar.getInstance();
                    cal2.setTime(filteredSessionStartTime);

                    if (cal1.get(Calendar.HOUR_OF_DAY) == cal2.get(Calendar.HOUR_OF_DAY)) {
                        exist = true;
                        break;
                    }
                }
            }
            if (!exist) filteredList.add(session);
        }
        return filteredList;
    }
}
