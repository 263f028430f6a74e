/*
 * A base StyleClass that reduces every apply and remove overload to adding or removing one class
 * name on one node through StyleUtil. The name comes from the constructor's override or, when none
 * is given, from the subclass's createValue on first use. After that first use it is cached.
 */
package com.bribelio.client.view.jfx.style;

import com.bribelio.client.view.jfx.HasNode;

import java.util.Collection;

import javafx.scene.Node;

public abstract class StyleClassSupport implements StyleClass {

  @Override
  public final void applyTo(final Collection<?> things) {
    // Elements that are neither a Node nor a HasNode are skipped without error; a HasNode is
    // styled through its node.
    for (final Object thing : things) {
      if (thing instanceof Node) {
        this.doApply((Node) thing);
      } else if (thing instanceof HasNode) {
        this.doApply(((HasNode) thing).node());
      }
    }
  }

  @Override
  public final void applyTo(final HasNode fragment) {
    this.doApply(fragment.node());
  }

  @Override
  public final void applyTo(final HasNode... fragments) {
    for (final HasNode fragment : fragments) {
      this.doApply(fragment.node());
    }
  }

  @Override
  public final void applyTo(final Node... nodes) {
    for (final Node node : nodes) {
      this.doApply(node);
    }
  }

  @Override
  public final void applyTo(final Node node) {
    this.doApply(node);
  }

  @Override
  public final void removeFrom(final Collection<?> things) {
    for (final Object thing : things) {
      if (thing instanceof Node) {
        this.doRemove((Node) thing);
      } else if (thing instanceof HasNode) {
        this.doRemove(((HasNode) thing).node());
      }
    }
  }

  @Override
  public final void removeFrom(final HasNode... fragments) {
    for (final HasNode fragment : fragments) {
      this.doRemove(fragment.node());
    }
  }

  @Override
  public final void removeFrom(final HasNode fragment) {
    this.doRemove(fragment.node());
  }

  @Override
  public final void removeFrom(final Node... nodes) {
    for (final Node node : nodes) {
      this.doRemove(node);
    }
  }

  @Override
  public final void removeFrom(final Node node) {
    this.doRemove(node);
  }

  public final String value() {
    return this.v();
  }

  /**
   * With no override the name is left null and is computed lazily by v().
   */
  protected StyleClassSupport() {
    this(null);
  }

  protected StyleClassSupport(final String override) {
    super();
    this.cachedValue = override;
  }

  protected abstract String createValue();

  private void doApply(final Node node) {
    // The class is added only if the node lacks it, so it appears at most once.
    StyleUtil.applyStyleToNode(this.v(), node);
  }

  private void doRemove(final Node node) {
    StyleUtil.removeStyleFromNOde(this.v(), node);
  }

  private final String v() {
    // A null cache means the name has not been computed yet; if createValue returns null, it is
    // called again on every use.
    if (this.cachedValue == null) {
      this.cachedValue = this.createValue();
    }
    return this.cachedValue;
  }

  private String cachedValue;

}
