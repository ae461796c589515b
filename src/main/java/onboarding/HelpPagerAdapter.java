package onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.onboarding.NativeOnBoardingFragment;
import app.onboarding.NativeSkinToolFragment;
import app.onboarding.OnboardingPageFragment;

/**
 * The help pages in order: the first page (no back button), the studio page, and the skin-tool
 * page whose Next is "Get started".
 */
public final class HelpPagerAdapter extends FragmentStateAdapter {

    public HelpPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new NativeOnBoardingFragment();
            case 1:
                return new OnboardingPageFragment();
            default:
                return new NativeSkinToolFragment();
        }
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
