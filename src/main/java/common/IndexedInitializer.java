package common;

import app.door.AgreementLambda;
import app.door.PersonalFragment;
import app.photo.ChoiceData;
import app.photo.SettingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer of PersonalFragment's settings list (index 5 of the initializers): the rows
 * 样例APP使用手册, 用户协议 and 隐私政策 (indexes 0 to 2), whose clicks AgreementLambda routes.
 */
public final class IndexedInitializer implements Function0<SettingAdapter> {
    public final int index;
    public final PersonalFragment fragment;

    public IndexedInitializer(int index, PersonalFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public SettingAdapter invoke() {
        // Each call builds a new adapter, with the rows added in display order.
        SettingAdapter adapter = new SettingAdapter();
        adapter.items.add(new ChoiceData("样例APP使用手册", 0));
        adapter.items.add(new ChoiceData("用户协议", 1));
        adapter.items.add(new ChoiceData("隐私政策", 2));
        AgreementLambda lambda = new AgreementLambda(this.fragment);
        // The callback must return Unit, so Unit.INSTANCE is returned after AgreementLambda
        // handles the click.
        adapter.callback = (code, data) -> {
            lambda.invoke(code, data);
            return Unit.INSTANCE;
        };
        return adapter;
    }
}
