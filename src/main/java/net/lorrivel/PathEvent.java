/*
 * Carries one path string; PathSubscriber copies it into ExitPresenter.path.
 */
package net.lorrivel;

/**
 * 路径事件。
 */
public class PathEvent {

		// 路径
		public String path;

		public PathEvent(String path) {
				this.path = path;
		}
}
