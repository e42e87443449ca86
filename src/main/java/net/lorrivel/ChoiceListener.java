package net.lorrivel;

/**
 * The interface 二选一的弹窗接口，用于函数回调
 */
public interface ChoiceListener {
    /**
     * 选择第一个
     */
    void onFirstChoice(ChoiceDialog dialog);

    /**
     * 选择第二个
     */
    void onSecondChoice(ChoiceDialog dialog);
}
