/*
 * Shows the given shifts in a vertical list through ShiftAdapter, optionally preselecting one by
 * id, and hands the chosen shift to onShiftSelected when OK is pressed. Cancel closes the dialog
 * without calling back.
 */
package com.synolix.hadirbjw.local

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synolix.hadirbjw.R
import com.synolix.hadirbjw.adapter.ShiftAdapter
import com.synolix.hadirbjw.data.model.AttendanceShift

class ShiftSelectorDialog(
    context: Context,
    private val shifts: List<AttendanceShift>,
    private val currentSelectedShiftId: Int? = null
) : Dialog(context) {

    private lateinit var rvShiftList: RecyclerView
    private lateinit var btnOk: Button
    private lateinit var btnCancel: Button
    private lateinit var adapter: ShiftAdapter

    /**
     * Set by the caller before OK is pressed; if it stays null, OK still closes the dialog once a
     * shift is chosen but reports nothing.
     */
    var onShiftSelected: ((AttendanceShift) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_shift_selector)

        rvShiftList = findViewById(R.id.rvShiftList)
        btnOk = findViewById(R.id.btnOk)
        btnCancel = findViewById(R.id.btnCancel)

        // Adapter
        adapter = ShiftAdapter(shifts)

        rvShiftList.layoutManager = LinearLayoutManager(context)
        rvShiftList.adapter = adapter

        // Preselect if ada
        currentSelectedShiftId?.let { shiftId ->
            val pos = shifts.indexOfFirst { it.id == shiftId }
            // An id that matches no shift leaves nothing preselected; if several shifts share the
            // id, the first one wins.
            if (pos != -1) adapter.setSelectedPosition(pos)
        }

        btnOk.setOnClickListener {
            val selectedShift = adapter.getSelectedShift()
            // With no selection the dialog stays open and shows a short toast instead.
            if (selectedShift != null) {
                onShiftSelected?.invoke(selectedShift)
                dismiss()
            } else {
                Toast.makeText(context, "Pilih shift terlebih dahulu", Toast.LENGTH_SHORT).show()
            }
        }

        btnCancel.setOnClickListener {
            dismiss()
        }
    }
}
