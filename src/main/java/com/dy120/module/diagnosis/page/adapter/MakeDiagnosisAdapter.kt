/*
 * Binds each DiagnosticReq row to a card: the ICD name, a free-text diagnosis box, a clear button,
 * a save-template button, a length counter and a delete button. Each holder keeps one TextWatcher.
 * On every bind the old watcher is removed, a new one is made for the current item, and then the
 * stored text is loaded. That load runs the new watcher, so the buttons and counter match the item
 * before the user types.
 */
package com.dy120.module.diagnosis.page.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.module.diagnosis.databinding.DiagnosisItemMakeBinding
import com.dy120.module.entity.diagnosis.DiagnosticReq

class MakeDiagnosisAdapter : BaseQuickAdapter<DiagnosticReq, MakeDiagnosisAdapter.VH>() {

    class VH(val binding: DiagnosisItemMakeBinding) : RecyclerView.ViewHolder(binding.root) {
        /** The watcher of the row this holder shows now; a rebind replaces it. */
        var watcher: TextWatcher? = null
    }

    /**
     * A null item binds nothing, so the holder keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: DiagnosticReq?) {
        item?.let {
            holder.binding.tvICD10Name.text = it.icdName

            // A recycled holder still carries the watcher of the row it showed before, which
            // would write this row's text into that row.
            holder.watcher?.let { w -> holder.binding.etDiagnosisDesc.removeTextChangedListener(w) }
            // The watcher holds this row's item and writes the edited text back into it. Empty
            // text is stored as null, not as an empty string.
            holder.watcher = object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(text: Editable?) {
                    if (text?.isNotEmpty() == true) {
                        holder.binding.llSaveTemplate.visibility = View.VISIBLE
                        holder.binding.llClear.visibility = View.VISIBLE
                        // The counter only shows the length against 200, for example 12 characters
                        // gives "12/200". This code does not enforce the limit.
                        holder.binding.tvMaxLimit.text = "${text.length}/200"
                        it.diagnostic = text.toString()
                    } else {
                        holder.binding.llSaveTemplate.visibility = View.GONE
                        holder.binding.llClear.visibility = View.GONE
                        holder.binding.tvMaxLimit.text = "0/200"
                        it.diagnostic = null
                    }
                }
            }
            // The watcher must be attached before setText. If diagnostic is null, the box is set
            // empty, so the watcher hides both buttons, shows "0/200" and keeps diagnostic null.
            holder.binding.etDiagnosisDesc.addTextChangedListener(holder.watcher)
            holder.binding.etDiagnosisDesc.setText(it.diagnostic)
            // Puts the cursor after the loaded text. When there is no text, it goes to position 0.
            holder.binding.etDiagnosisDesc.setSelection(it.diagnostic?.length ?: 0)

            // Clearing goes through the watcher, which sets diagnostic to null and hides the
            // buttons. The template link is dropped as well.
            holder.binding.llClear.setOnClickListener { _ ->
                holder.binding.etDiagnosisDesc.setText(null)
                it.templateId = null
            }

            // Delete is decided from the list size at bind time, so a list with a single row hides
            // it.
            if (items.size > 1) {
                holder.binding.tvDelete.visibility = View.VISIBLE
            } else {
                holder.binding.tvDelete.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(
            DiagnosisItemMakeBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }
}
