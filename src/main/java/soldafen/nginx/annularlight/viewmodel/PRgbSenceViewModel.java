/*
 * Keeps a set of scene image buttons in single-selection mode and reports the chosen index.
 * initButton hands over the button array, which must hold at least 17 entries before any command
 * runs, because the commands address indices 0 to 16. Each command clears every button, selects
 * its own and posts its index to selectedScene. A command does nothing when its button is already
 * selected, so re-tapping the current scene sends no event.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;

public class PRgbSenceViewModel extends BaseViewModel {
        /**
         * Set only through initButton and null until then, so every command and reSetButton depend
         * on it being called first.
         */
        public ImageView[] sceneButtons;
        /**
         * Receives the index of a newly chosen scene, from 0 to 16, equal to the number in the
         * command's name.
         */
        public SingleLiveEvent<Integer> selectedScene = new SingleLiveEvent<>();
        /**
         * Clearing must come before selecting; in the other order, reSetButton would undo the new
         * selection.
         */
        public BindingCommand selectScene0Command = new BindingCommand(() -> {
                // The button's selected flag is the only record of the current scene; no index is
                // stored in this class.
                if (!sceneButtons[0].isSelected()) {
                        reSetButton();
                        sceneButtons[0].setSelected(true);
                        // The event is posted only after the buttons have changed, so an observer
                        // that reads the buttons sees the new selection.
                        selectedScene.setValue(0);
                }
        });

        /**
         * The selected check is the only guard, so button state set outside these commands also
         * decides whether an event fires.
         */
        public BindingCommand selectScene1Command = new BindingCommand(() -> {
                if (!sceneButtons[1].isSelected()) {
                        reSetButton();
                        sceneButtons[1].setSelected(true);
                        selectedScene.setValue(1);
                }
        });

        public BindingCommand selectScene2Command = new BindingCommand(() -> {
                if (!sceneButtons[2].isSelected()) {
                        reSetButton();
                        sceneButtons[2].setSelected(true);
                        selectedScene.setValue(2);
                }
        });

        public BindingCommand selectScene3Command = new BindingCommand(() -> {
                if (!sceneButtons[3].isSelected()) {
                        reSetButton();
                        sceneButtons[3].setSelected(true);
                        selectedScene.setValue(3);
                }
        });

        public BindingCommand selectScene4Command = new BindingCommand(() -> {
                if (!sceneButtons[4].isSelected()) {
                        reSetButton();
                        sceneButtons[4].setSelected(true);
                        selectedScene.setValue(4);
                }
        });

        public BindingCommand selectScene5Command = new BindingCommand(() -> {
                if (!sceneButtons[5].isSelected()) {
                        reSetButton();
                        sceneButtons[5].setSelected(true);
                        selectedScene.setValue(5);
                }
        });

        public BindingCommand selectScene6Command = new BindingCommand(() -> {
                if (!sceneButtons[6].isSelected()) {
                        reSetButton();
                        sceneButtons[6].setSelected(true);
                        selectedScene.setValue(6);
                }
        });

        public BindingCommand selectScene7Command = new BindingCommand(() -> {
                if (!sceneButtons[7].isSelected()) {
                        reSetButton();
                        sceneButtons[7].setSelected(true);
                        selectedScene.setValue(7);
                }
        });

        public BindingCommand selectScene8Command = new BindingCommand(() -> {
                if (!sceneButtons[8].isSelected()) {
                        reSetButton();
                        sceneButtons[8].setSelected(true);
                        selectedScene.setValue(8);
                }
        });

        public BindingCommand selectScene9Command = new BindingCommand(() -> {
                if (!sceneButtons[9].isSelected()) {
                        reSetButton();
                        sceneButtons[9].setSelected(true);
                        selectedScene.setValue(9);
                }
        });

        public BindingCommand selectScene10Command = new BindingCommand(() -> {
                if (!sceneButtons[10].isSelected()) {
                        reSetButton();
                        sceneButtons[10].setSelected(true);
                        selectedScene.setValue(10);
                }
        });

        public BindingCommand selectScene11Command = new BindingCommand(() -> {
                if (!sceneButtons[11].isSelected()) {
                        reSetButton();
                        sceneButtons[11].setSelected(true);
                        selectedScene.setValue(11);
                }
        });

        public BindingCommand selectScene12Command = new BindingCommand(() -> {
                if (!sceneButtons[12].isSelected()) {
                        reSetButton();
                        sceneButtons[12].setSelected(true);
                        selectedScene.setValue(12);
                }
        });

        public BindingCommand selectScene13Command = new BindingCommand(() -> {
                if (!sceneButtons[13].isSelected()) {
                        reSetButton();
                        sceneButtons[13].setSelected(true);
                        selectedScene.setValue(13);
                }
        });

        public BindingCommand selectScene14Command = new BindingCommand(() -> {
                if (!sceneButtons[14].isSelected()) {
                        reSetButton();
                        sceneButtons[14].setSelected(true);
                        selectedScene.setValue(14);
                }
        });

        public BindingCommand selectScene15Command = new BindingCommand(() -> {
                if (!sceneButtons[15].isSelected()) {
                        reSetButton();
                        sceneButtons[15].setSelected(true);
                        selectedScene.setValue(15);
                }
        });

        /**
         * Index 16 is the highest index any command uses, which sets the 17-entry minimum for the
         * array.
         */
        public BindingCommand selectScene16Command = new BindingCommand(() -> {
                if (!sceneButtons[16].isSelected()) {
                        reSetButton();
                        sceneButtons[16].setSelected(true);
                        selectedScene.setValue(16);
                }
        });

        public PRgbSenceViewModel(@NonNull Application application) {
                super(application);

        }

        public void initButton(ImageView[] buttons) {
                // Stores the caller's array itself, so buttons the caller later puts into it are
                // used too.
                this.sceneButtons = buttons;

        }

        /**
         * Deselects every entry of the array, including any beyond index 16.
         */
        public void reSetButton() {
                for (ImageView button : sceneButtons) {
                        button.setSelected(false);
                }
        }
}
