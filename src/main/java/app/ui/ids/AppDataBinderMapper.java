/*
 * Resolves data-binding layout resources to their generated binding classes for the framework's
 * binding lookup. A layout resource id is first translated through layoutIds into a dense case
 * number from 1 to 39, and getDataBinder switches on that number. Each case checks the root view's
 * tag against the one string that layout must carry, then constructs the matching binding.
 * LayoutIdLookup holds the reverse direction, from tag string to resource id, for getLayoutId, and
 * BR_NAMES turns variable ids into names. All three tables are static, filled once at class
 * initialization, and must agree entry for entry: a layout missing from one of them is reported as
 * unknown (null or 0) rather than failing loudly.
 */
package app.ui.ids;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.R;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.fragment.FragmentUtils;
import app.ui.databinding.ChangeEmailBindingImpl;
import app.ui.databinding.ChangeEmailPinBindingImpl;
import app.ui.databinding.ChangePasswordBinding;
import app.ui.databinding.ChangePasswordBindingImpl;
import app.ui.databinding.ChannelItemBindingImpl;
import app.ui.databinding.CategoryItemBindingImpl;
import app.ui.databinding.CongratsBindingImpl;
import app.ui.databinding.ContactUsBindingImpl;
import app.ui.databinding.DeleteAccountBindingImpl;
import app.ui.databinding.DeviceItemBindingImpl;
import app.ui.databinding.DeviceItemBindingImpl2;
import app.ui.databinding.LoginBinding;
import app.ui.databinding.LoginBindingImpl;
import app.ui.databinding.LoginFragmentBinding2;
import app.ui.databinding.LoginFragmentBindingImpl;
import app.ui.databinding.MainNavBindingImpl;
import app.ui.databinding.MoreBinding;
import app.ui.databinding.NewPasswordBinding2;
import app.ui.databinding.PersonalDataBindingImpl;
import app.ui.databinding.ProgramItemBinding2;
import app.ui.databinding.RegistrationBindingImpl;
import app.ui.databinding.RegistrationBindingImpl2;
import app.ui.databinding.RegistrationBinding4;
import app.ui.databinding.RegistrationFragmentBinding;
import app.ui.databinding.SettingsBinding2;
import app.ui.databinding.SplashBindingImpl;
import app.ui.databinding.TvDevicesBinding;
import app.ui.databinding.TvFragmentBindingImpl;
import app.ui.databinding.TvGuideBindingImpl;
import app.ui.databinding.VerifyCodeBindingImpl;
import app.ui.databinding.VodBinding2;
import app.ui.databinding.VodCardBinding;
import app.ui.databinding.VodNodeBinding;
import app.ui.databinding.VodSeasonBindingImpl;
import app.ui.databinding.VodSingleBinding;
import app.ui.databinding.FilterSectionBinding;
import app.ui.databinding.ActivateEmailFragmentBindingImpl;
import app.ui.databinding.ActivateEmailPinBinding;
import app.ui.databinding.ActivateEmailPinBinding2;
import app.ui.databinding.AboutAppBinding;

public class AppDataBinderMapper extends DataBinderMapper {
    // Maps each layout resource to its case index in b()
    public static final SparseIntArray layoutIds = new SparseIntArray(39);

    static {
        // The order of these puts only fixes the case numbers, and each number must stay in step
        // with its case label in getDataBinder. For example, fragment_more is 16, and case 16
        // builds MoreBinding from a view tagged layout/fragment_more_0.
        layoutIds.put(R.layout.activity_tv, 1);
        layoutIds.put(R.layout.fragment_about_app, 2);
        layoutIds.put(R.layout.fragment_activate_email_pin, 3);
        layoutIds.put(R.layout.fragment_change_device, 4);
        layoutIds.put(R.layout.fragment_change_email, 5);
        layoutIds.put(R.layout.fragment_change_email_pin, 6);
        layoutIds.put(R.layout.fragment_change_password, 7);
        layoutIds.put(R.layout.fragment_contact_us, 8);
        layoutIds.put(R.layout.fragment_delete_account, 9);
        layoutIds.put(R.layout.fragment_devices, 10);
        layoutIds.put(R.layout.fragment_login, 11);
        layoutIds.put(R.layout.fragment_login_new_pass, 12);
        layoutIds.put(R.layout.fragment_login_phone_verify, 13);
        layoutIds.put(R.layout.fragment_login_pin, 14);
        layoutIds.put(R.layout.fragment_login_recover, 15);
        layoutIds.put(R.layout.fragment_more, 16);
        layoutIds.put(R.layout.fragment_new_password, 17);
        layoutIds.put(R.layout.fragment_personal_data, 18);
        layoutIds.put(R.layout.fragment_phone_input, 19);
        layoutIds.put(R.layout.fragment_pin, 20);
        layoutIds.put(R.layout.fragment_registration_categories, 21);
        layoutIds.put(R.layout.fragment_registration_congrats, 22);
        layoutIds.put(R.layout.fragment_registration_name, 23);
        layoutIds.put(R.layout.fragment_registration_password, 24);
        layoutIds.put(R.layout.fragment_settings, 25);
        layoutIds.put(R.layout.fragment_splash, 26);
        layoutIds.put(R.layout.fragment_tv_activate_email, 27);
        layoutIds.put(R.layout.fragment_tv_channels, 28);
        layoutIds.put(R.layout.fragment_vod, 29);
        layoutIds.put(R.layout.fragment_vod_filter, 30);
        layoutIds.put(R.layout.fragment_vod_single, 31);
        layoutIds.put(R.layout.item_category_view, 32);
        layoutIds.put(R.layout.item_channel, 33);
        layoutIds.put(R.layout.item_device, 34);
        layoutIds.put(R.layout.item_device_more, 35);
        layoutIds.put(R.layout.item_program, 36);
        layoutIds.put(R.layout.item_vod_main, 37);
        layoutIds.put(R.layout.item_vod_node, 38);
        layoutIds.put(R.layout.item_vod_season, 39);
    }

    @Override // i0.k.c
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single inflated root view. The layout id selects a case, and the
     * root's tag must then equal the exact "layout/<name>_0" string for that layout. A tag
     * belonging to anything else throws IllegalArgumentException naming the expected layout and
     * the tag actually received. A layout id absent from layoutIds returns null without the view
     * being examined at all.
     */
    @Override // i0.k.c
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Unknown ids come back as 0 from the SparseIntArray. For example, an id that was never
        // put fails the > 0 test below, and the method ends at return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only once the layout is known to be one of these 39. A null tag
            // means the view was not inflated from a binding layout, and that is treated as a hard
            // error rather than a null result.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case pairs one tag string with one constructor, and the class names do not
            // always echo the layout names. fragment_devices builds TvFragmentBindingImpl, and
            // fragment_change_device builds TvDevicesBinding. fragment_login_new_pass builds
            // ChangePasswordBinding, while fragment_change_password builds
            // ChangePasswordBindingImpl. When editing, check the case body rather than relying on
            // the class name.
            switch (localizedLayoutId) {
                case 1:
                    // equals is called on the string literal, so the comparison itself cannot
                    // throw. A tag of any non-String type simply fails to match and falls through
                    // to the throw below.
                    if ("layout/activity_tv_0".equals(tag)) {
                        return new MainNavBindingImpl(bindingComponent, view);
                    }
                    // The received tag is appended through string concatenation, so a tag of
                    // another type appears through its toString in the message.
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for activity_tv is invalid. Received: ", tag));
                case 2:
                    if ("layout/fragment_about_app_0".equals(tag)) {
                        return new AboutAppBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_about_app is invalid. Received: ", tag));
                case 3:
                    if ("layout/fragment_activate_email_pin_0".equals(tag)) {
                        return new ActivateEmailPinBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_activate_email_pin is invalid. Received: ", tag));
                case 4:
                    if ("layout/fragment_change_device_0".equals(tag)) {
                        return new TvDevicesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_change_device is invalid. Received: ", tag));
                case 5:
                    if ("layout/fragment_change_email_0".equals(tag)) {
                        return new ChangeEmailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_change_email is invalid. Received: ", tag));
                case 6:
                    if ("layout/fragment_change_email_pin_0".equals(tag)) {
                        return new ChangeEmailPinBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_change_email_pin is invalid. Received: ", tag));
                case 7:
                    if ("layout/fragment_change_password_0".equals(tag)) {
                        return new ChangePasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_change_password is invalid. Received: ", tag));
                case 8:
                    if ("layout/fragment_contact_us_0".equals(tag)) {
                        return new ContactUsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_contact_us is invalid. Received: ", tag));
                case 9:
                    if ("layout/fragment_delete_account_0".equals(tag)) {
                        return new DeleteAccountBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_delete_account is invalid. Received: ", tag));
                case 10:
                    if ("layout/fragment_devices_0".equals(tag)) {
                        return new TvFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_devices is invalid. Received: ", tag));
                case 11:
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new LoginFragmentBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_login is invalid. Received: ", tag));
                case 12:
                    if ("layout/fragment_login_new_pass_0".equals(tag)) {
                        return new ChangePasswordBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_login_new_pass is invalid. Received: ", tag));
                case 13:
                    if ("layout/fragment_login_phone_verify_0".equals(tag)) {
                        return new LoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_login_phone_verify is invalid. Received: ", tag));
                case 14:
                    if ("layout/fragment_login_pin_0".equals(tag)) {
                        return new LoginFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_login_pin is invalid. Received: ", tag));
                case 15:
                    if ("layout/fragment_login_recover_0".equals(tag)) {
                        return new LoginBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_login_recover is invalid. Received: ", tag));
                case 16:
                    if ("layout/fragment_more_0".equals(tag)) {
                        return new MoreBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_more is invalid. Received: ", tag));
                case 17:
                    if ("layout/fragment_new_password_0".equals(tag)) {
                        return new NewPasswordBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_new_password is invalid. Received: ", tag));
                case 18:
                    if ("layout/fragment_personal_data_0".equals(tag)) {
                        return new PersonalDataBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_personal_data is invalid. Received: ", tag));
                case 19:
                    if ("layout/fragment_phone_input_0".equals(tag)) {
                        return new RegistrationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_phone_input is invalid. Received: ", tag));
                case 20:
                    if ("layout/fragment_pin_0".equals(tag)) {
                        return new VerifyCodeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_pin is invalid. Received: ", tag));
                case 21:
                    if ("layout/fragment_registration_categories_0".equals(tag)) {
                        return new RegistrationBindingImpl2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_registration_categories is invalid. Received: ", tag));
                case 22:
                    if ("layout/fragment_registration_congrats_0".equals(tag)) {
                        return new CongratsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_registration_congrats is invalid. Received: ", tag));
                case 23:
                    if ("layout/fragment_registration_name_0".equals(tag)) {
                        return new RegistrationFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_registration_name is invalid. Received: ", tag));
                case 24:
                    if ("layout/fragment_registration_password_0".equals(tag)) {
                        return new RegistrationBinding4(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_registration_password is invalid. Received: ", tag));
                case 25:
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new SettingsBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_settings is invalid. Received: ", tag));
                case 26:
                    if ("layout/fragment_splash_0".equals(tag)) {
                        return new SplashBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_splash is invalid. Received: ", tag));
                case 27:
                    if ("layout/fragment_tv_activate_email_0".equals(tag)) {
                        return new ActivateEmailFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_tv_activate_email is invalid. Received: ", tag));
                case 28:
                    if ("layout/fragment_tv_channels_0".equals(tag)) {
                        return new TvGuideBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_tv_channels is invalid. Received: ", tag));
                case 29:
                    if ("layout/fragment_vod_0".equals(tag)) {
                        return new VodBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_vod is invalid. Received: ", tag));
                case 30:
                    if ("layout/fragment_vod_filter_0".equals(tag)) {
                        return new FilterSectionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_vod_filter is invalid. Received: ", tag));
                case 31:
                    if ("layout/fragment_vod_single_0".equals(tag)) {
                        return new VodSingleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for fragment_vod_single is invalid. Received: ", tag));
                case 32:
                    if ("layout/item_category_view_0".equals(tag)) {
                        return new CategoryItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for item_category_view is invalid. Received: ", tag));
                case 33:
                    if ("layout/item_channel_0".equals(tag)) {
                        return new ChannelItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for item_channel is invalid. Received: ", tag));
                case 34:
                    if ("layout/item_device_0".equals(tag)) {
                        return new DeviceItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for item_device is invalid. Received: ", tag));
                case 35:
                    if ("layout/item_device_more_0".equals(tag)) {
                        return new DeviceItemBindingImpl2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for item_device_more is invalid. Received: ", tag));
                case 36:
                    if ("layout/item_program_0".equals(tag)) {
                        return new ProgramItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for item_program is invalid. Received: ", tag));
                case 37:
                    if ("layout/item_vod_main_0".equals(tag)) {
                        return new VodCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for item_vod_main is invalid. Received: ", tag));
                case 38:
                    if ("layout/item_vod_node_0".equals(tag)) {
                        return new VodNodeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for item_vod_node is invalid. Received: ", tag));
                case 39:
                    if ("layout/item_vod_season_0".equals(tag)) {
                        return new VodSeasonBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(FragmentUtils.concatWithObject("The tag for item_vod_season is invalid. Received: ", tag));
            }
        }
        // Reached for layout ids not in layoutIds. It is also reached for any case number that has
        // no matching label above, so a table entry without a case is reported as "no binding"
        // rather than as an error.
        return null;
    }

    /**
     * Handles layouts whose binding spans several root views, but no layout here is bound that
     * way. The method returns null when views is null or empty, when the layout is unknown, or
     * when the first root carries a tag. It throws only when the layout is known and the first
     * root has no tag. No root after the first is ever examined.
     */
    @Override // i0.k.c
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The null and length tests come first so that views[0] is only read on a non-empty array;
        // reordering them would turn an empty array into an index exception.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Reverse lookup for when only a tag string is at hand. It yields the resource id, not the
     * case number, so the result can be passed straight back into getDataBinder. For example,
     * "layout/fragment_vod_0" gives R.layout.fragment_vod, while "layout/fragment_vod_1" or a null
     * tag gives 0.
     */
    @Override // i0.k.c
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The map holds boxed Integers, and a miss returns null. That null is checked before
        // unboxing, so an unknown tag gives 0 instead of a NullPointerException.
        Integer tmpVal = LayoutIdLookup.tagToLayoutId.get(tag);
        if (tmpVal == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    /**
     * The layout variables' names by their BR id, null for an unknown id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Indexes BR_NAMES directly by id: 0 gives "_all", 9 gives "viewModel" and 10 gives
        // "vodItem". An id of 11, or any negative id, fails the range check and gives null.
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }

    /**
     * A name's position in this array is its id. Inserting an entry in the middle would shift
     * every later id by one, and the lookup above would then report a different name for each of
     * them.
     */
    private static final String[] BR_NAMES = {"_all", "category", "channel", "device", "flag", "item",
            "program", "season", "tvViewModel", "viewModel", "vodItem"};

    /**
     * Tag-to-resource-id table backing getLayoutId. Its keys are the same strings the cases of
     * getDataBinder compare against: the layout name with a "layout/" prefix and an "_0" suffix.
     * It covers the same 39 layouts as layoutIds.
     */
    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(39);

        static {
            // Values here are raw R.layout ids, unlike layoutIds, whose values are case numbers;
            // the two tables map in opposite directions over the same set of layouts.
            tagToLayoutId.put("layout/activity_tv_0", R.layout.activity_tv);
            tagToLayoutId.put("layout/fragment_about_app_0", R.layout.fragment_about_app);
            tagToLayoutId.put("layout/fragment_activate_email_pin_0", R.layout.fragment_activate_email_pin);
            tagToLayoutId.put("layout/fragment_change_device_0", R.layout.fragment_change_device);
            tagToLayoutId.put("layout/fragment_change_email_0", R.layout.fragment_change_email);
            tagToLayoutId.put("layout/fragment_change_email_pin_0", R.layout.fragment_change_email_pin);
            tagToLayoutId.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
            tagToLayoutId.put("layout/fragment_contact_us_0", R.layout.fragment_contact_us);
            tagToLayoutId.put("layout/fragment_delete_account_0", R.layout.fragment_delete_account);
            tagToLayoutId.put("layout/fragment_devices_0", R.layout.fragment_devices);
            tagToLayoutId.put("layout/fragment_login_0", R.layout.fragment_login);
            tagToLayoutId.put("layout/fragment_login_new_pass_0", R.layout.fragment_login_new_pass);
            tagToLayoutId.put("layout/fragment_login_phone_verify_0", R.layout.fragment_login_phone_verify);
            tagToLayoutId.put("layout/fragment_login_pin_0", R.layout.fragment_login_pin);
            tagToLayoutId.put("layout/fragment_login_recover_0", R.layout.fragment_login_recover);
            tagToLayoutId.put("layout/fragment_more_0", R.layout.fragment_more);
            tagToLayoutId.put("layout/fragment_new_password_0", R.layout.fragment_new_password);
            tagToLayoutId.put("layout/fragment_personal_data_0", R.layout.fragment_personal_data);
            tagToLayoutId.put("layout/fragment_phone_input_0", R.layout.fragment_phone_input);
            tagToLayoutId.put("layout/fragment_pin_0", R.layout.fragment_pin);
            tagToLayoutId.put("layout/fragment_registration_categories_0", R.layout.fragment_registration_categories);
            tagToLayoutId.put("layout/fragment_registration_congrats_0", R.layout.fragment_registration_congrats);
            tagToLayoutId.put("layout/fragment_registration_name_0", R.layout.fragment_registration_name);
            tagToLayoutId.put("layout/fragment_registration_password_0", R.layout.fragment_registration_password);
            tagToLayoutId.put("layout/fragment_settings_0", R.layout.fragment_settings);
            tagToLayoutId.put("layout/fragment_splash_0", R.layout.fragment_splash);
            tagToLayoutId.put("layout/fragment_tv_activate_email_0", R.layout.fragment_tv_activate_email);
            tagToLayoutId.put("layout/fragment_tv_channels_0", R.layout.fragment_tv_channels);
            tagToLayoutId.put("layout/fragment_vod_0", R.layout.fragment_vod);
            tagToLayoutId.put("layout/fragment_vod_filter_0", R.layout.fragment_vod_filter);
            tagToLayoutId.put("layout/fragment_vod_single_0", R.layout.fragment_vod_single);
            tagToLayoutId.put("layout/item_category_view_0", R.layout.item_category_view);
            tagToLayoutId.put("layout/item_channel_0", R.layout.item_channel);
            tagToLayoutId.put("layout/item_device_0", R.layout.item_device);
            tagToLayoutId.put("layout/item_device_more_0", R.layout.item_device_more);
            tagToLayoutId.put("layout/item_program_0", R.layout.item_program);
            tagToLayoutId.put("layout/item_vod_main_0", R.layout.item_vod_main);
            tagToLayoutId.put("layout/item_vod_node_0", R.layout.item_vod_node);
            tagToLayoutId.put("layout/item_vod_season_0", R.layout.item_vod_season);
        }
    }
}
