// Stand-in for Material Components' MaterialCalendar (Material is not served), under the shrunk
// name the code uses; O0 is the calendar's month list.
package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

public class k_2 {
    public RecyclerView O0;
}
