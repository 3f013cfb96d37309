package com.dalsalor.yiyuan.main.chat.model

// Shifts the given value back by the model's current change start.
internal class InitPanelHelperOffset(private val model: ChartInputModel) :
    Function1<Int, Int> {
    /**
     * With changeStart 5, an input of 12 becomes 7.
     */
    override fun invoke(value: Int): Int = value - model.changeStart
}
