package soldafen.nginx.annularlight.viewmodel;

import androidx.annotation.NonNull;

import unnamed.BaseItemViewModel;
import unnamed.BindingCommand;

/**
 * Item view model whose command writes its own text into the parent view model's subtitle, so the
 * parent shows whichever item ran last.
 */
public class ProductDetailsTextCommand extends BaseItemViewModel<ProductDetailsViewModel> {
    public String text;
    // Copies this item's text into the parent view model's subtitle when executed
    public BindingCommand command = new BindingCommand<>(() -> {
        // Reads text at execution time, so a later reassignment of the public field changes what
        // gets published.
        viewModel.subtitle.set(text);
    });

    ProductDetailsTextCommand(@NonNull ProductDetailsViewModel viewModel, String text) {
        super(viewModel);
        this.text = text;
    }
}
