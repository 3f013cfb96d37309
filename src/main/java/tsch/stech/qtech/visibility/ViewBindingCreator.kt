/*
 * Contract for producing a view binding of type B on demand.
 */
package tsch.stech.qtech.visibility

import androidx.viewbinding.ViewBinding

interface ViewBindingCreator<B : ViewBinding> {
    fun createBinding(): B
}
