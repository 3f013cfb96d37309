package com.syvonix.lib.applet.modules.picker.core.formatter

import pickerkit.support.core.common.widget.components.picker.formatter.WheelTextFormatter

/**
 * Text of the rows of a level picker's wheels: their names.
 */
class LevelTextFormatter : WheelTextFormatter()
