/*
 * Groups the details-screen rows as one BaseItem subtype without adding members.
 */
package ui.details;

import app.ui.item.BaseItem;

public abstract class DetailsItem extends BaseItem {
}
