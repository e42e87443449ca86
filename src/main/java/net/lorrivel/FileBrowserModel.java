package net.lorrivel;

import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;

/**
 * Contract that FileBrowserFragment calls into. getViewState values 0, 1 and 2 drive bar
 * visibility, and onBackPressed returning true consumes the back key.
 */
interface FileBrowserModel {

		/**
		 * 响应列表项选择
		 * @param path 选择的文件或文件夹
		 */
		void onItemSelected(String path);

		/**
		 * 响应列表项被点击
		 * @param file 被点击的文件
		 */
		void onFileClicked(File file, Object tag);

		/**
		 * 开启FileBrowser后加载文件列表数据
		 */
		void loadContent();

		/**
		 * @return 返回当前路径
		 */
		String getCurrentPath();

		/**
		 * @return 返回全部的根目录
		 */
		ArrayList<File> getRootFiles();

		/**
		 * 跳转父目录
		 */
		void navigateUp();

		/**
		 * 清除数据
		 */
		void onClear();

		/**
		 * @return 获取被选择的数据列表
		 */
		ArrayList<File> getCheckedFiles();

		/**
		 * 响应选择/取消选择项
		 * @param file 选择的文件
		 */
		void onFileChecked(File file);

		/**
		 * 恢复列表内容
		 * @param bundle 恢复参数
		 */
		void restoreState(Bundle bundle);

		/**
		 * @return 返回当前视图状态
		 */
		int getViewState();

		/**
		 * 执行编辑操作
		 */
		void onEditAction();

		/**
		 * 响应返回键
		 * @return 是否终止返回键的处理
		 */
		boolean onBackPressed();

		/**
		 * 响应fragment的onResume事件
		 */
		void onResumed();

		/**
		 * 响应fragment的onPause事件
		 */
		void onPaused();

		/**
		 * The grid adapter calls this on every bind to draw each item's check mark.
		 */
		boolean isSelected(File file);

		/**
		 * Handles a click on the toggle button.
		 * @param isSelectAll current selected state of the toggle button.
		 */
		void setSelectAll(boolean isSelectAll);

		/**
		 * Cancel current select action.
		 */
		void onCancelAction();

		/**
		 * Confirm current select action.
		 */
		void confirmSelection();
}
