/*
 * Dagger component that injects ReplyEvaluateActivity from ReplyEvaluateModule and AppComponent,
 * under one activity scope.
 */
package member.mine.di.component;

import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.di.scope.ActivityScope;

import dagger.Component;

import member.mine.di.module.ReplyEvaluateModule;
import member.mine.mvp.ui.activity.ReplyEvaluateActivity;

@ActivityScope
@Component(modules = ReplyEvaluateModule.class, dependencies = AppComponent.class)
public interface ReplyEvaluateComponent {
    void injectReplyEvaluateActivity(ReplyEvaluateActivity activity);
}
