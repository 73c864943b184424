package dev.midelix.tooltips.client;

// Stand-in for Obscure Tooltips' TooltipState.
public class TooltipState {
}
