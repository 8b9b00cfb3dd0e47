/*
 * Holds a feedback picture slot's tag together with the ReportViewModel it belongs to; both are
 * fixed at construction.
 */
package soldafen.nginx.annularlight.viewmodel;

/**
 * One picture slot of the feedback screen: tag is the picture's path, "" for the slot that adds one.
 */
public class ReportItem {
    public final ReportViewModel viewModel;
    public final String tag;

    public ReportItem(ReportViewModel viewModel, String tag) {
        this.viewModel = viewModel;
        this.tag = tag;
    }
}
